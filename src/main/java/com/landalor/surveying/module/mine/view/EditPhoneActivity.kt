/*
 * Lets the user verify the phone number already bound to their account before moving on to set a
 * new one. The stored user's number fills the phone field and the field is locked, a code is
 * requested through the view model, and a 60-second countdown starts on the send button only after
 * the view model's success signal. Submitting checks the phone and code and calls checkPhone, and
 * the view model's next signal opens EditNewPhoneActivity. The running timer is kept in a field so
 * onDestroy can cancel it.
 */
package com.landalor.surveying.module.mine.view

import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ThreadUtils
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.databinding.ActivityEditPhoneBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.mine.model.EditPhoneViewModel
import com.landalor.surveying.utils.DownTimeUtils
import com.landalor.surveying.utils.ext.RegexUtil
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.createIntent

/**
 * 修改绑定手机号
 */
class EditPhoneActivity : BaseActivity<EditPhoneViewModel, ActivityEditPhoneBinding>() {

    override fun init() {
        setToolbar("修改手机号")
        val userBean = DataManager.getUser()
        userBean?.let {
            mViewBinding.phoneAet.setText(it.phoneNumber)
            // If no user is stored, the field stays empty and editable, so the number must still
            // be validated below.
            mViewBinding.phoneAet.isEnabled = false
        }
    }

    override fun initListener() {
        mViewBinding.sendCodeAtv.clicks {
            if (!RegexUtil.isMobilSimple(mViewBinding.phoneAet.text.toString())) {
                showToast("请正确填写手机号")
                return@clicks
            }
            mViewModel.sendCode(mViewBinding.phoneAet.text.toString())
        }

        // The countdown starts only when the view model reports the code was sent, not on the
        // click itself.
        mViewModel.success.observe(this, Observer {
            downTime()
        })

        mViewBinding.loginAtv.clicks {
            if (!RegexUtil.isMobilSimple(mViewBinding.phoneAet.text.toString())) {
                showToast("请正确填写手机号")
                return@clicks
            }
            if (mViewBinding.codeAet.text.isNullOrEmpty()) {
                showToast("请填写验证码")
                return@clicks
            }
            val phone = mViewBinding.phoneAet.text.toString()
            val code = mViewBinding.codeAet.text.toString()
            mViewModel.checkPhone(phone, code)
        }

        mViewModel.next.observe(this, Observer {
            startActivity(createIntent(this, EditNewPhoneActivity::class.java))
        })
    }

    private var downTime: CountDownTimer? = null

    private fun downTime() {
        // The reference is stored so onDestroy can cancel the timer; ticks show whole seconds,
        // e.g. 59500 ms left becomes "59s" by integer division.
        downTime =
            DownTimeUtils.startSingleDownTime(60000, { millisUntilFinished, _ ->
                ThreadUtils.runOnUiThread {
                    mViewBinding.sendCodeAtv.text = "${millisUntilFinished / 1000}s"
                    mViewBinding.sendCodeAtv.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color333333
                        )
                    )
                    // Keeps the button disabled so no new code can be requested while the
                    // countdown runs.
                    mViewBinding.sendCodeAtv.isEnabled = false
                }
            }, {
                ThreadUtils.runOnUiThread {
                    // When the countdown ends, the label, colour and enabled state return to their
                    // starting values.
                    mViewBinding.sendCodeAtv.text = "获取验证码"
                    mViewBinding.sendCodeAtv.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color009688
                        )
                    )
                    mViewBinding.sendCodeAtv.isEnabled = true
                }
            })
    }

    override fun onDestroy() {
        // The timer is cancelled before teardown so its callbacks stop touching the destroyed
        // views.
        downTime?.cancel()
        super.onDestroy()
    }
}
