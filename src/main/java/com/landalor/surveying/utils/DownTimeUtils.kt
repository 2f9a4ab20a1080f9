/*
 * Runs countdowns. startDownTime registers DownTimeItemTextView instances in a map keyed by index,
 * and both startSingleDownTime overloads build a CountDownTimer that reports the remaining millis
 * and formatTime text each second. The map is shared object state: when any registered view
 * finishes, clearMap cancels and drops every entry before onFinish runs.
 */
package com.landalor.surveying.utils

import android.os.CountDownTimer
import com.blankj.utilcode.util.TimeUtils
import com.landalor.surveying.ui.text.DownTimeItemTextView
import com.landalor.surveying.utils.ext.formatTime

/**
 * <p>Title:DownTimeUtils</p>
 */
object DownTimeUtils {
    private var map = mutableMapOf<Int, DownTimeItemTextView>()
    fun startDownTime(
        index: Int,
        tvTime: DownTimeItemTextView,
        endTime: String,
        pattern: String,
        onFinish: () -> Unit
    ) {
        // A second start on the same index cancels the earlier view first, so one index never
        // holds two live countdowns.
        if (map.containsKey(index)) {
            map[index]?.cancel()
            map.remove(index)
        }
        tvTime.start(endTime, pattern) {
            clearMap()
            onFinish()
        }
        if (!map.containsKey(index)) {
            map[index] = tvTime
        }
    }

    fun clearMap() {
        map.forEach {
            it.value.cancel()
        }
        map.clear()
    }

    fun startSingleDownTime(
        endTime: String,
        pattern: String,
        onTick: (millisUntilFinished: Long, showTime: String?) -> Unit,
        onFinish: (timer: CountDownTimer) -> Unit
    ): CountDownTimer {
        var endDate = TimeUtils.string2Millis(endTime, pattern)
        val currentTimeMillis = System.currentTimeMillis()
        // This is the gap between the parsed end time and now; for example an end time 90 s ahead
        // gives 90000 ms, with a tick about every 1000 ms.
        val countTime = endDate - currentTimeMillis
        val downTime = object : CountDownTimer(countTime, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                onTick(millisUntilFinished, millisUntilFinished.formatTime())
            }

            override fun onFinish() {
                onFinish(this)
            }
        }
        downTime.start()
        return downTime
    }

    fun startSingleDownTime(
        millisTotal: Long,
        onTick: (millisUntilFinished: Long, showTime: String?) -> Unit,
        onFinish: (timer: CountDownTimer) -> Unit
    ): CountDownTimer {
        val downTime = object : CountDownTimer(millisTotal, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                onTick(millisUntilFinished, millisUntilFinished.formatTime())
            }

            override fun onFinish() {
                onFinish(this)
            }
        }
        downTime.start()
        return downTime
    }
}
