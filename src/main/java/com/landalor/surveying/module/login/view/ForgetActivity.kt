/*
 * Resets a forgotten password or changes the current one, with the mode chosen by a boolean intent
 * extra read in init. Clicks check the phone, code and password fields before asking
 * LoginViewModel to send a code or submit the change, and the view model's success, edit and login
 * LiveData drive the rest of the flow. In reset mode a successful edit triggers a password login
 * and then a chat client login before MainActivity opens; in change mode it shows a toast and
 * closes. Each successful code send starts a countdown that onDestroy cancels.
 */
package com.landalor.surveying.module.login.view

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.InputType
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.hyphenate.chat.ChatClient
import com.hyphenate.helpdesk.callback.Callback
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.databinding.ActivityForgetBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.login.model.LoginViewModel
import com.landalor.surveying.module.main.view.MainActivity
import com.landalor.surveying.utils.DownTimeUtils
import com.landalor.surveying.utils.ext.RegexUtil
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.createIntent
import com.landalor.surveying.utils.ext.setInvisible
import com.landalor.surveying.utils.ext.setVisible

/**
 * 找回密码 / 修改密码
 */
class ForgetActivity : BaseActivity<LoginViewModel, ActivityForgetBinding>() {
    /**
     * Kept so onDestroy can cancel it; otherwise its callbacks could keep updating the binding
     * after the screen is gone.
     */
    private var downTime: CountDownTimer? = null

    /**
     * True means reset mode, with an editable phone field and a login after the edit. False means
     * change mode for the stored user.
     */
    var isEnable = true

    override fun init() {
        // A missing extra falls back to true, so callers that omit it get reset mode.
        isEnable = intent.getBooleanExtra("isEnable", true)
        if (isEnable) {
            mViewBinding.titleAtv.text = "找回密码"
            mViewBinding.descAtv.setVisible()
            mViewBinding.phoneAet.isEnabled = true
            mViewBinding.loginAtv.text = "确认并登录"
        } else {
            mViewBinding.titleAtv.text = "修改密码"
            mViewBinding.descAtv.setInvisible()
            mViewBinding.phoneAet.isEnabled = false
            mViewBinding.loginAtv.text = "确认"

            // In change mode the phone field is disabled and filled from the saved user; with no
            // stored user it stays empty and cannot be edited.
            DataManager.user?.let {
                mViewBinding.phoneAet.setText(it.phoneNumber)
            }
        }
    }

    override fun initListener() {
        mViewBinding.hidePwdIcon.clicks { showOrHidePassword() }
        mViewBinding.sendCodeAtv.clicks {
            // A code is requested only when the phone text passes RegexUtil.isMobilSimple.
            if (!RegexUtil.isMobilSimple(mViewBinding.phoneAet.text.toString())) {
                showToast("请正确填写手机号")
                return@clicks
            }
            mViewModel.sendCode(mViewBinding.phoneAet.text.toString())
        }
        // The countdown starts when the view model reports that the send succeeded, not when the
        // button is clicked.
        mViewModel.success.observe(this) {
            downTime()
        }
        // Checks run in order: phone, then code, then password. The first failure shows its toast
        // and stops the submit.
        mViewBinding.loginAtv.clicks {
            if (!RegexUtil.isMobilSimple(mViewBinding.phoneAet.text.toString())) {
                showToast("请正确填写手机号")
                return@clicks
            }
            if (mViewBinding.codeAet.text.isNullOrEmpty()) {
                showToast("请填写验证码")
                return@clicks
            }
            if (mViewBinding.pwdAet.text.isNullOrEmpty()) {
                showToast("请填写密码")
                return@clicks
            }
            mViewModel.sendEditPwd(
                mViewBinding.phoneAet.text.toString(),
                mViewBinding.codeAet.text.toString(),
                mViewBinding.pwdAet.text.toString()
            )
        }

        mViewModel.edit.observe(this) {
            // In reset mode the same phone and the new password go into a password login, with
            // "PWD" as the third argument.
            if (isEnable) {
                mViewModel.sendLogin(
                    mViewBinding.phoneAet.text.toString(),
                    mViewBinding.pwdAet.text.toString(),"PWD"
                )
            } else {
                showToast("修改成功")
                finish()
            }
        }
        mViewModel.login.observe(this) {
            // 登录
            it?.let {
                // The user is saved and isLogin set only after the chat client login succeeds.
                ChatClient.getInstance().loginWithToken(
                    it.phoneNumber,
                    it.hxToken,
                    object : Callback {
                        override fun onSuccess() {
                            DataManager.isLogin = true
                            DataManager.saveUser(it)
                            startActivity(
                                this@ForgetActivity.createIntent(
                                    MainActivity::class.java
                                )
                            )
                            // After 500 ms, LoginActivity is finished if it still exists, then
                            // this screen, so back from MainActivity does not return to the login
                            // screens.
                            ThreadUtils.runOnUiThreadDelayed({
                                if (ActivityUtils.isActivityExists(
                                        AppUtils.getAppPackageName(),
                                        LoginActivity::class.java.name
                                    )
                                ) {
                                    ActivityUtils.finishActivity(LoginActivity::class.java)
                                }
                                finish()
                            }, 500)
                        }

                        override fun onError(code: Int, error: String?) {
                            LogUtils.e(error)
                            LogUtils.e(code)
                            // Shows the chat client's error text when there is one, else a generic
                            // failure message.
                            showToast(
                                if (error.isNullOrEmpty()) {
                                    "登录失败，请重新登录"
                                } else {
                                    error
                                }
                            )
                        }

                        override fun onProgress(progress: Int, status: String?) {
                        }

                    }
                )
            }
        }
    }

    private fun showOrHidePassword() {
        // Only the exact value TYPE_TEXT_VARIATION_VISIBLE_PASSWORD counts as visible; any other
        // inputType is treated as hidden and switches to visible.
        if (mViewBinding.pwdAet.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
            mViewBinding.hidePwdIcon.setImageResource(R.mipmap.login_icon_hidden)
            mViewBinding.pwdAet.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            // Setting inputType can replace the typeface, so it is set again in both branches.
            mViewBinding.pwdAet.typeface = Typeface.DEFAULT_BOLD
        } else {
            mViewBinding.hidePwdIcon.setImageResource(R.mipmap.login_icon_show)
            mViewBinding.pwdAet.inputType =
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            mViewBinding.pwdAet.typeface = Typeface.DEFAULT_BOLD
        }
        // Puts the cursor back at the end of the text after the switch.
        mViewBinding.pwdAet.setSelection(mViewBinding.pwdAet.text.toString().length)
    }

    private fun downTime() {

        // Runs for 60000 ms. A tick with 45300 ms left shows "45s" because integer division
        // truncates. The button stays disabled and gray until the finish callback restores its
        // label, colour and enabled state. Both callbacks post to the UI thread.
        downTime = DownTimeUtils.startSingleDownTime(60000, { millisUntilFinished, _ ->
            ThreadUtils.runOnUiThread {
                mViewBinding.sendCodeAtv.text = "${millisUntilFinished / 1000}s"
                mViewBinding.sendCodeAtv.setTextColor(
                    ContextCompat.getColor(
                        this@ForgetActivity,
                        R.color.color333333
                    )
                )
                mViewBinding.sendCodeAtv.isEnabled = false
            }
        }, {
            ThreadUtils.runOnUiThread {
                mViewBinding.sendCodeAtv.text = "获取验证码"
                mViewBinding.sendCodeAtv.setTextColor(
                    ContextCompat.getColor(
                        this@ForgetActivity,
                        R.color.color009688
                    )
                )
                mViewBinding.sendCodeAtv.isEnabled = true
            }
        })
    }

    override fun onDestroy() {
        // Null if no code was ever sent, so the safe call skips it.
        downTime?.cancel()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, isEnable: Boolean) {
            // The extra sets isEnable for init. Pass true for reset mode and false for change
            // mode.
            val intent = Intent(context, ForgetActivity::class.java).putExtra("isEnable", isEnable)
            context.startActivity(intent)
        }
    }
}
