/*
 * Full-screen wait while satellite positioning data is gathered. It plays the logo animation and
 * counts down three seconds while showing the seconds left, then returns RESULT_OK to the caller
 * and closes.
 */
package com.landalor.surveying.module.home.view

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.base.NoViewModel
import com.landalor.surveying.databinding.ActivitySatelliteMiningBinding
import com.landalor.surveying.utils.DownTimeUtils

class SatelliteMiningActivity : BaseActivity<NoViewModel, ActivitySatelliteMiningBinding>() {
    private var downTime: CountDownTimer? = null

    /**
     * Starts the logo animation; the drawable must be an AnimationDrawable or the cast throws.
     */
    override fun init() {
        (mViewBinding.logoAiv.drawable as AnimationDrawable).start()
    }
    override fun initListener() {
        downTime()
    }

    private fun downTime() {

        downTime = DownTimeUtils.startSingleDownTime(
            3000,
            { millisUntilFinished, _ ->
                ThreadUtils.runOnUiThread(Runnable {
                    // Runs on the UI thread whichever thread calls the tick, and shows whole
                    // seconds left, truncated, so 2400 ms shows 2.
                    SpanUtils.with(mViewBinding.tipAtv)
                        .appendLine("系统正在采集卫星定位数据，请不要移动，")
                        .append("${millisUntilFinished / 1000}")
                        .setFontSize(SizeUtils.sp2px(27f))
                        .setForegroundColor(ContextCompat.getColor(this, R.color.color05C7B9))
                        .append("s")
                        .setForegroundColor(ContextCompat.getColor(this, R.color.color05C7B9))
                        .append("后将采集数据。")
                        .create()
                })
            }
        ) {
            // The caller receives RESULT_OK with an empty Intent.
            setResult(RESULT_OK, Intent())
            finish()
        }
    }

    override fun onDestroy() {
        // Cancels the countdown so no further tick or finish step runs after the screen is
        // destroyed.
        downTime?.cancel()
        super.onDestroy()
    }
}
