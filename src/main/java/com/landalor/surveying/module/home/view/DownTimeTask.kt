/*
 * Each run adds 1000 ms to the activity's elapsed time and writes the formatted value into the
 * timer view.
 */
package com.landalor.surveying.module.home.view

import com.landalor.surveying.utils.ext.formatTime

/**
 * 定时任务框架
 */
class DownTimeTask(
    private val activity: MeasureActivity
) : Runnable {
    override fun run() {
        //更新计时
        activity.time += 1000
        //显示时分秒
        activity.mViewBinding.timeValueAtv.text = formatTime(activity.time)
    }
}
