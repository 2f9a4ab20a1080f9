/*
 * Registration screen that takes a phone number and a verification code and hands both to
 * SetPwdActivity. init builds the consent text with two clickable links. initListener wires the
 * send-code button to the view model and starts a 60-second lockout on that button only after the
 * view model's success emits. The next button checks its inputs before moving on, and onDestroy
 * cancels any running countdown.
 */
package com.landalor.surveying.module.login.view

import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.databinding.ActivityRegisterBinding
import com.landalor.surveying.module.login.model.LoginViewModel
import com.landalor.surveying.module.main.view.WebActivity
import com.landalor.surveying.utils.DownTimeUtils
import com.landalor.surveying.utils.ext.RegexUtil
import com.landalor.surveying.utils.ext.clicks

class RegisterActivity : BaseActivity<LoginViewModel, ActivityRegisterBinding>() {


    /**
     * The running countdown, kept so onDestroy can cancel it; it stays null until the first
     * successful send.
     */
    private var downTime: CountDownTimer? = null

    override fun init() {
        mBaseViewBinding.toolbar.setBack(true, R.mipmap.nav_login_close)
        // Builds one line from four spans: two grey plain segments and two clickable segments,
        // each opening WebActivity with a title and a page address.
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
                WebActivity.start(this, "注册协议", "http://203.0.113.10:19001/agreement")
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
        mViewBinding.sendCodeAtv.clicks {
            // This is the same phone check the next button uses; when it fails no request is sent.
            if (!RegexUtil.isMobilSimple(mViewBinding.phoneAet.text.toString())) {
                showToast("请正确填写手机号")
                return@clicks
            }
            mViewModel.sendCode(mViewBinding.phoneAet.text.toString())
        }

        // The countdown starts on the view model's success rather than on the click, so a failed
        // request leaves the button usable.
        mViewModel.success.observe(this, {
            downTime()
        })

        mViewBinding.nextAtv.clicks {
            // Checks run in order (consent box, phone format, non-empty code), and the first
            // failure shows a toast and stops the click.
            if (!mViewBinding.checkCb.isChecked) {
                showToast("请勾选并同意注册协议")
                return@clicks
            }
            if (!RegexUtil.isMobilSimple(mViewBinding.phoneAet.text.toString())) {
                showToast("请正确填写手机号")
                return@clicks
            }
            if (mViewBinding.codeAet.text.isNullOrEmpty()) {
                showToast("请填写验证码")
                return@clicks
            }
            // The code is only checked for being non-empty here, not for whether it is correct.
            SetPwdActivity.start(
                this,
                mViewBinding.phoneAet.text.toString(),
                mViewBinding.codeAet.text.toString()
            )
        }

    }

    private fun downTime() {
        // The callback gets the remaining milliseconds; for example, 42500 ms shows "42s" because
        // integer division drops the fraction.
        downTime = DownTimeUtils.startSingleDownTime(60000L,
            { millisUntilFinished, _ ->
                ThreadUtils.runOnUiThread {
                    mViewBinding.sendCodeAtv.text = "${millisUntilFinished/1000}s"
                    mViewBinding.sendCodeAtv.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.color333333
                        )
                    )
                    // Disabling on every tick blocks repeat sends until the finish callback runs.
                    mViewBinding.sendCodeAtv.isEnabled = false
                }
            },
            {
                // On finish the original label and colour come back and the button is enabled
                // again.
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
            }
        )
    }

    override fun onDestroy() {
        // Cancelling first stops the tick and finish callbacks from touching the views after the
        // activity is destroyed.
        downTime?.cancel()
        super.onDestroy()
    }
}
