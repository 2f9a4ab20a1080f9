/*
 * Runs after the map screenshot: closes the activity, sets writeContent to 4 and tells the device
 * to end measuring. Both string arguments are ignored.
 */
package com.landalor.surveying.module.home.view

import com.landalor.surveying.utils.BluetoothUtils

/**
 * 地图截图后的回调：关闭页面并通知设备结束测量
 */
class EndMeasureScreenShotCallback(
    private val activity: MeasureActivity
) : (String, String) -> Unit {
    override fun invoke(first: String, second: String) {
        activity.finish()
        //结束测量
        activity.writeContent = 4
        BluetoothUtils.writeMeasure(activity.mata_Type, 4)
    }
}
