/*
 * Lets the user replace their phone number. A number that passes the mobile check triggers a code
 * request, and that request's success starts a 60-second countdown on the send button. Submitting
 * a valid number with a non-empty code calls sendEditPhone. When the new holder fires, the cached
 * user is updated and an edit-user-info event is posted. Both this screen and any open
 * EditPhoneActivity are then closed. The countdown timer is kept in a field so onDestroy can
 * cancel it.
 */
package com.landalor.surveying.module.mine.view

import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ThreadUtils
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.bean.event.EventCode
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.bean.event.postEvent
import com.landalor.surveying.databinding.ActivityEditNewPhoneBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.mine.model.EditPhoneViewModel
import com.landalor.surveying.utils.DownTimeUtils
import com.landalor.surveying.utils.ext.RegexUtil
import com.landalor.surveying.utils.ext.clicks

class EditNewPhoneActivity: BaseActivity<EditPhoneViewModel, ActivityEditNewPhoneBinding>() {

    /**
     * Stays null until the first successful code request, and is kept so onDestroy can stop a
     * countdown still running.
     */
    private var downTime: CountDownTimer? = null

    override fun init() {
        setToolbar("修改手机号")
    }

    override fun initListener() {
        mViewBinding.sendCodeAtv.clicks {
            if(!RegexUtil.isMobilSimple(mViewBinding.phoneAet.text.toString())){
                showToast("请正确填写手机号")
                return@clicks
            }
            mViewModel.sendCode(mViewBinding.phoneAet.text.toString())
        }
        // Every success emission restarts the countdown, so the button locks only after a code
        // request reports success.
        mViewModel.success.observe(this){
            downTime()
        }
        mViewBinding.loginAtv.clicks {
            if(!RegexUtil.isMobilSimple(mViewBinding.phoneAet.text.toString())){
                showToast("请正确填写手机号")
                return@clicks
            }
            if(mViewBinding.codeAet.text.isNullOrEmpty()){
                showToast("请填写验证码")
                return@clicks
            }
            mViewModel.sendEditPhone(mViewBinding.phoneAet.text.toString(), mViewBinding.codeAet.text.toString())
        }
        mViewModel.new.observe(this){
            // The saved number is read from the input field when the response arrives, and nothing
            // is stored when no user is cached.
            DataManager.getUser()?.let { user->
                user.phoneNumber = mViewBinding.phoneAet.text.toString()
                DataManager.saveUser(user)
            }
            postEvent(EventMessage(EventCode.EDIT_USER_INFO))
            showToast("修改成功")
            // Finishing the earlier EditPhoneActivity as well takes the user out of the whole
            // phone-change flow, not just this step.
            if(ActivityUtils.isActivityExists(AppUtils.getAppPackageName(), EditPhoneActivity::class.java.name))
            {
                ActivityUtils.finishActivity(EditPhoneActivity::class.java)
            }
            finish()
        }
    }

    private fun downTime(){
        // Counts down 60000 ms, and each tick shows the whole seconds left; for example, 59000 ms
        // remaining shows "59s" while the button stays disabled. Both callbacks apply their view
        // changes through runOnUiThread.
        downTime = DownTimeUtils.startSingleDownTime(60000,{ m, _ ->
            ThreadUtils.runOnUiThread {
                mViewBinding.sendCodeAtv.text = "${m / 1000}s"
                mViewBinding.sendCodeAtv.setTextColor(
                    ContextCompat.getColor(this,
                        R.color.color333333)
                )
                mViewBinding.sendCodeAtv.isEnabled = false
            }
        },{
            // On finish, the button's text, colour and enabled state are restored so a new code
            // can be requested.
            ThreadUtils.runOnUiThread {
                mViewBinding.sendCodeAtv.text = "获取验证码"
                mViewBinding.sendCodeAtv.setTextColor(
                    ContextCompat.getColor(this,
                        R.color.color009688)
                )
                mViewBinding.sendCodeAtv.isEnabled = true
            }
        })
    }

    override fun onDestroy() {
        // Cancelling before super keeps tick callbacks from touching views after the activity is
        // gone.
        downTime?.cancel()
        super.onDestroy()
    }
}
