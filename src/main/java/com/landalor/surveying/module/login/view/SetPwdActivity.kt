/*
 * Finishes registration: it receives a phone number and verification code from the previous
 * screen, collects a password and asks the view model to create the user. When the view model's
 * register data emits a user, it logs that user into the chat client with the returned token. Only
 * after that login succeeds does it mark the session logged in, save the user and open the main
 * screen. After a short delay it closes the register and login screens and then itself. The
 * `start` extras must be set before `init` reads them.
 */
package com.landalor.surveying.module.login.view

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.hyphenate.chat.ChatClient
import com.hyphenate.helpdesk.callback.Callback
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.databinding.ActivitySetPwdBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.login.model.LoginViewModel
import com.landalor.surveying.module.main.view.MainActivity
import com.landalor.surveying.module.main.view.WebActivity
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.createIntent

class SetPwdActivity : BaseActivity<LoginViewModel, ActivitySetPwdBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, phone: String, code: String) {
            // The extra keys "phone" and "code" must match the keys that `init` reads back.
            val intent = Intent(context, SetPwdActivity::class.java).putExtra("phone", phone)
                .putExtra("code", code)
            context.startActivity(intent)
        }
    }


    /**
     * Both fields stay empty strings if an extra is absent, and they are passed to
     * `sendCreateUser` in that state.
     */
    var phone = ""
    var code = ""

    override fun init() {
        intent.getStringExtra("phone")?.let {
            phone = it
        }

        intent.getStringExtra("code")?.let {
            code = it
        }
        mBaseViewBinding.toolbar.setBack(true, R.mipmap.nav_login_close)
        // Builds the agreement line as grey plain text plus two green clickable spans, each
        // opening a web page titled by its span text; `create()` applies the result to `xyAtv`.
        SpanUtils.with(mViewBinding.xyAtv)
            .append("我已经阅读并同意")
            .setForegroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorCCCCCC
                )
            )
            .append("《注册协议》")
            .setClickSpan(
                ContextCompat.getColor(
                    this,
                    R.color.color00AF9A
                ), false
            ) {
                WebActivity.start(this, "注册协议", "https://www.baidu.com/")
            }
            .append("和")
            .setForegroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorCCCCCC
                )
            )
            .append("《隐私政策》")
            .setClickSpan(
                ContextCompat.getColor(
                    this,
                    R.color.color00AF9A
                ), false
            ) {
                WebActivity.start(
                    this,
                    "隐私政策",
                    "https://h5.app.example/privacyPolicy.html"
                )
            }
            .create()
    }

    override fun initListener() {
        // Checks run in order and the first failure shows a toast and returns, so an unchecked box
        // with an empty password shows only the agreement message; "12345" (5 chars) fails the
        // length check while "123456" passes.
        mViewBinding.loginAtv.clicks {
            val pass = mViewBinding.pwdAet.text.toString()
            if (!mViewBinding.checkCb.isChecked) {
                showToast("请勾选并同意注册协议")
                return@clicks
            }
            if (pass.isEmpty()) {
                showToast("请输入密码")
                return@clicks
            }
            if (pass.length < 6) {
                showToast("请输入密码（6-18位）")
                return@clicks
            }
            // No result is returned here; the created user arrives through the `register` observer
            // below.
            mViewModel.sendCreateUser(phone, code, pass)
        }

        // The observer is bound to this activity's lifecycle, and a null emission is ignored.
        mViewModel.register.observe(this, {
            if (it != null) {
                ChatClient.getInstance()
                    .loginWithToken(it.phoneNumber, it.hxToken, object : Callback {
                        override fun onSuccess() {
                            // The login flag and user are stored only inside the chat login
                            // success callback, so a chat login error leaves nothing saved
                            // locally.
                            DataManager.isLogin = true
                            DataManager.saveUser(it)
                            startActivity(
                                createIntent(
                                    this@SetPwdActivity,
                                    MainActivity::class.java
                                )
                            )
                            // The 500 ms delay lets the main screen start before the screens
                            // beneath it close; each earlier screen is finished only if it still
                            // exists.
                            ThreadUtils.runOnUiThreadDelayed({
                                if (ActivityUtils.isActivityExists(
                                        AppUtils.getAppPackageName(),
                                        RegisterActivity::class.java.name
                                    )
                                ) {
                                    ActivityUtils.finishActivity(RegisterActivity::class.java)
                                }
                                if (ActivityUtils.isActivityExists(
                                        AppUtils.getAppPackageName(),
                                        LoginActivity::class.java.name
                                    )
                                ) {
                                    ActivityUtils.finishActivity(LoginActivity::class.java)
                                }
                                finish()
                            }, 500L)

                        }

                        // Shows the server's error text, or a generic retry message when it is
                        // null or empty; the numeric code is only logged.
                        override fun onError(code: Int, error: String?) {
                            LogUtils.e(error)
                            LogUtils.e(code)
                            showToast(
                                if (error.isNullOrEmpty()) {
                                   "登录失败，请重新登录"
                                } else {
                                    error
                                }
                            )
                        }

                        // Login progress updates are ignored.
                        override fun onProgress(progress: Int, status: String?) {}

                    })

            }
        })


    }
}
