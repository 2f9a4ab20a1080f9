/*
 * Drives a login screen that takes a phone number plus either an SMS code or a password, switched
 * by one flag that swaps which input group is shown. Code requests and logins both go through the
 * view model. Its success LiveData starts a 60-second countdown on the send button, and its login
 * LiveData passes the result to ChatClient token login with a LoginCallback. toMain, visible
 * within the module, marks the user logged in, saves the user and opens the main screen. Leaving
 * through the toolbar or back clears DataManager.isJoin, and onDestroy cancels any running
 * countdown.
 */
package com.landalor.surveying.module.login.view

import android.graphics.Typeface
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.hyphenate.chat.ChatClient
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.bean.data.LoginData
import com.landalor.surveying.databinding.ActivityLoginBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.login.model.LoginViewModel
import com.landalor.surveying.module.main.view.MainActivity
import com.landalor.surveying.module.main.view.WebActivity
import com.landalor.surveying.utils.DownTimeUtils
import com.landalor.surveying.utils.XpopUtils
import com.landalor.surveying.utils.ext.RegexUtil
import com.landalor.surveying.utils.ext.addClick
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.createIntent
import com.landalor.surveying.utils.ext.setGone
import com.landalor.surveying.utils.ext.setVisible

/**
 * 登陆页
 *
 */
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    /**
     * true 上 验证码登陆
     * false 下 密码登陆
     */
    private var isCode = true
    /**
     * Holds the timer started by downTime so onDestroy can cancel it; it stays null until a code
     * has been sent successfully.
     */
    private var downTime: CountDownTimer? = null

    /**
     * Sets the toolbar close icon and builds the agreement text, in which each of the two bold
     * coloured spans opens WebActivity with its own title and page. When DataManager.isDeal is
     * false, the dialog from XpopUtils.showDeal is shown as well.
     */
    override fun init() {
        mBaseViewBinding.toolbar.setBack(true, R.mipmap.nav_login_close)
        SpanUtils.with(mViewBinding.xyAtv)
            .append("我已经阅读并同意")
            .setForegroundColor(ContextCompat.getColor(this, R.color.color9FA1AC))
            .append("隐私政策")
            .setClickSpan(ContextCompat.getColor(this, R.color.color00AF9A), true) {
                WebActivity.start(this, "隐私政策", "https://h5.app.example/privacyPolicy.html")
            }
            .setBold()
            .append("/")
            .append("用户协议")
            .setClickSpan(ContextCompat.getColor(this, R.color.color00AF9A), true) {
                WebActivity.start(this, "用户协议", "https://h5.app.example/dazzlingAgreement")
            }
            .setBold()
            .create()
        if (!DataManager.isDeal) {
            XpopUtils.showDeal(this)
        }
    }

    override fun initListener() {
        // Named reference used by the callbacks below, including the LoginCallback handed to
        // ChatClient.
        val activity: LoginActivity = this
        mBaseViewBinding.toolbar.viewBinding.titleBar.setNavigationOnClickListener {
            DataManager.isJoin = false
            activity.finish()
        }
        // An invalid phone number stops with a toast, and no code request is made.
        mViewBinding.sendCodeAtv.clicks {
            val phone = mViewBinding.phoneAet.text.toString()
            if (!RegexUtil.isMobilSimple(phone)) {
                showToast("请正确填写手机号")
                return@clicks
            }
            mViewModel.sendCode(mViewBinding.phoneAet.text.toString())
        }
        // Runs each time the view model reports a sent code; a new countdown replaces the timer
        // stored in downTime.
        mViewModel.success.observe(this) {
            downTime()
        }

        // Flips isCode. Starting from true, the first tap shows the password group, and the label
        // then names the mode a further tap switches to.
        mViewBinding.typeAtv.addClick(5f) {
            isCode = !isCode
            if (isCode) {
                mViewBinding.pwdGroup.setGone()
                mViewBinding.codeGroup.setVisible()
                mViewBinding.typeAtv.text = "密码登录"
            } else {
                mViewBinding.pwdGroup.setVisible()
                mViewBinding.codeGroup.setGone()
                mViewBinding.typeAtv.text = "验证码登录"
            }
        }

        mViewBinding.hidePwdIcon.clicks {
            showOrHidePassword()
        }

        // Checks run in order: agreement checkbox, phone format, then the field for the current
        // mode. The first failing check shows a toast and aborts. "CODE" or "PWD" tells the view
        // model which kind of credential is sent.
        mViewBinding.loginAtv.clicks {
            val phone = mViewBinding.phoneAet.text.toString()
            if (!mViewBinding.checkCb.isChecked) {
                showToast("请勾选并同意使用条款和隐私政策")
                return@clicks
            }

            if (!RegexUtil.isMobilSimple(phone)) {
                showToast("请正确填写手机号")
                return@clicks
            }

            if (isCode) {
                if (mViewBinding.codeAet.text.isNullOrEmpty()) {
                    showToast("请填写验证码")
                    return@clicks
                }
                mViewModel.sendLogin(phone, mViewBinding.codeAet.text.toString(), "CODE")
            } else {
                if (mViewBinding.pwdAet.text.isNullOrEmpty()) {
                    showToast("请填写密码")
                    return@clicks
                }
                mViewModel.sendLogin(phone, mViewBinding.pwdAet.text.toString(), "PWD")
            }
        }

        // A null result is ignored. Otherwise chat login uses the phone number and hxToken, and
        // LoginCallback receives both this activity and the login data.
        mViewModel.login.observe(this) {
            if (it != null) {
                ChatClient.getInstance().loginWithToken(it.phoneNumber,
                    it.hxToken,
                    LoginCallback(activity, it)
                )
            }
        }

        mViewBinding.tvForget.clicks {
            ForgetActivity.start(this, true)
        }
        mViewBinding.tvRegister.clicks {
            startActivity(createIntent(this,RegisterActivity::class.java))
        }
    }

    /**
     * Sets the login flag and saves the user before starting MainActivity. finish runs 500 ms
     * later on the UI thread, so this screen outlives the start of the main screen briefly.
     */
    internal fun toMain(data: LoginData) {
        DataManager.isLogin = true
        DataManager.saveUser(data)
        startActivity(createIntent(this,MainActivity::class.java))
        ThreadUtils.runOnUiThreadDelayed({
            finish()
        },500)
    }

    /**
     * Any input type other than the visible one counts as hidden, so the first tap from such a
     * state makes the text visible.
     */
    private fun showOrHidePassword() {
        // 0x90: visible password text, 0x81: hidden password text
        if (mViewBinding.pwdAet.inputType == 0x90) {
            mViewBinding.hidePwdIcon.setImageResource(R.mipmap.login_icon_hidden)
            mViewBinding.pwdAet.inputType = 0x81
            mViewBinding.pwdAet.typeface = Typeface.DEFAULT_BOLD
        } else {
            mViewBinding.hidePwdIcon.setImageResource(R.mipmap.login_icon_show)
            mViewBinding.pwdAet.inputType = 0x90
            mViewBinding.pwdAet.typeface = Typeface.DEFAULT_BOLD
        }
        // Puts the cursor after the last character once the input type has changed.
        mViewBinding.pwdAet.setSelection(mViewBinding.pwdAet.text.toString().length)
    }

    /**
     * Starts a 60 000 ms countdown. Each tick shows whole seconds left, e.g. 45 300 ms gives
     * "45s", and disables the button. On finish the button gets its original label and colour back
     * and is enabled again. Both callbacks post to the UI thread because they change views.
     */
    private fun downTime() {
        downTime = DownTimeUtils.startSingleDownTime(1000 * 60L, { time, _ ->
            ThreadUtils.runOnUiThread {
                mViewBinding.sendCodeAtv.text = "${time / 1000}s"
                mViewBinding.sendCodeAtv.setTextColor(
                    ContextCompat.getColor(
                        this,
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
                        this,
                        R.color.color009688
                    )
                )
                mViewBinding.sendCodeAtv.isEnabled = true
            }
        })
    }

    /**
     * Clears isJoin, as the toolbar close action does, before the default back handling.
     */
    override fun onBackPressed() {
        DataManager.isJoin = false
        super.onBackPressed()
    }

    /**
     * Cancels the countdown so its callbacks stop updating views once the activity is destroyed.
     */
    override fun onDestroy() {
        downTime?.cancel()
        super.onDestroy()
    }
}
