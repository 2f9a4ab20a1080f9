/*
 * Wraps the shared AppViewModel so measuring code can register a device, end the session and push
 * position samples through it. The view model is fetched lazily from the application's provider on
 * first use, so any call needs BaseApp.sInstance to be ready. A disconnect notice from the device
 * callback is shown to the user as a centred toast.
 */
package com.landalor.surveying.utils.websocket

import android.graphics.Color
import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils
import com.veldavio.bluetoothlib.core.BluetoothManager
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseApp
import com.landalor.surveying.date.AppViewModel
import com.landalor.surveying.utils.ext.format
import com.landalor.surveying.utils.ext.isNoNull

object MeasureWsUtil {
    /**
     * Resolved once on first access, and every method below shares this single instance.
     */
    private val viewModel: AppViewModel by lazy {
        (BaseApp.sInstance as BaseApp).getAppViewModelProvider()
            .get(AppViewModel::class.java)
    }

    fun connectServer(userId: String, deviceNo: String) {
        viewModel.sendMainDevice(deviceNo) {
            it?.apply {
                // Only a non-null message with messageType 2 produces the toast; other message
                // types are ignored.
                if (it.messageType == 2)
                    showToast("连接断开，正在重新连接")
            }
        }
    }

    fun close() {
        viewModel.sendBrokenDevice()
    }

    fun sendMessage(
        workRecordId: String,//工作记录id
        longitude: Double,//经度
        latitude: Double,//纬度
        creatTime: String,//采样时间
        satelliteNum: Int,
        workArea: Int,
        trip: Int,
        turningPoint: Boolean = false,//是否转折点
        isRemoteEnter: Boolean = true,//是否远程接入
    ) {
        // LinkedHashMap keeps keys in insertion order, so the fields reach sendDeviceData in the
        // order set below, and every value is stored as a string.
        val hashMapRequest: LinkedHashMap<String, String> =
            linkedMapOf()
        hashMapRequest["workRecordId"] = workRecordId
        hashMapRequest["longitude"] = longitude.format(6)
        hashMapRequest["latitude"] = latitude.format(6)
        hashMapRequest["time"] = creatTime
        hashMapRequest["turningPoint"] = turningPoint.toString()
        hashMapRequest["isRemoteEnter"] = isRemoteEnter.toString()
        // deviceNo is added only when at least one device is connected, and it takes the first
        // device's MAC; otherwise the key is absent from the payload.
        BluetoothManager.getInstance().connectedDevices.also {
            if (isNoNull(it) && it.isNotEmpty())
                hashMapRequest["deviceNo"] = it.first().deviceMac
        }
        hashMapRequest["satelliteNum"] = satelliteNum.toString()
        hashMapRequest["workArea"] = workArea.toString()
        hashMapRequest["trip"] = trip.toString()
        viewModel.sendDeviceData(hashMapRequest)
    }


    fun showToast(message: String) {
        ToastUtils.getDefaultMaker()
            .setBgResource(R.drawable.trtcliveroom_message_background)
            .setGravity(Gravity.CENTER, 0, 0)
            .setTextColor(Color.WHITE)
            .show(message)
    }
}
