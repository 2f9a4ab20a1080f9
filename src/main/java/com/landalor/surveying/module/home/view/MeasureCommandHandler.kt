/*
 * Matches hex command strings from the Bluetooth device by prefix, and only the first matching
 * branch runs. A stop acknowledgement reports the stop and then closes the page. Device button
 * codes stop, restart or end the measurement. Unmatched strings are ignored.
 */
package com.landalor.surveying.module.home.view

import com.landalor.surveying.utils.Utils
import com.landalor.surveying.utils.ext.formatTime

/**
 * 处理蓝牙设备返回的指令
 */
class MeasureCommandHandler(
    private val activity: MeasureActivity
) : (String) -> Unit {

    override fun invoke(it: String) {

        when {
            //停止测亩
            it.startsWith("5AB3") && activity.writeContent == 1 -> {
                //成功
                val commandStatus = it.substring(4, 6)
                // Characters 4–6 hold a hex status. "01" parses to 1, and only that reply, sent
                // while writeContent is 1, reports the stop; the page closes in the callback.
                if (commandStatus.toInt(16) == 1) {
                    activity.mViewModel.sendStopSurvey(
                        true, activity.workRecordId, 0, 0, activity.trip.toInt(),
                        formatTime(activity.time), "", "",
                        "", ""
                    ) { _, _ ->
                        activity.finish()
                    }

                }
            }

            //设备点击停止测量
            it.startsWith("5AF30002") || it.startsWith("5AF30102") -> {
                activity.isPlay = true
                activity.stopMeasure()
            }

            //设备点击重新测量
            it.startsWith("5AF30003") || it.startsWith("5AF30103") -> {
                activity.isPlay = true
                activity.mViewModel.sendAginMeasure(activity.workRecordId)
            }

            //设备点击结束测量
            it.startsWith("5AF30004") || it.startsWith("5AF30104") -> {
                // The screen is woken and unlocked before ending, because the end request comes
                // from the device, not the screen.
                Utils.wakeUpAndUnlock(activity)
                activity.sendEndMeasure("设备点击结束")
            }
        }
    }
}
