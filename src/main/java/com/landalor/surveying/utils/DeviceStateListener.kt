/*
 * Reacts to connection events for one device. When the device is ready, it shows a one-time
 * success dialog, connects the measure websocket and writes the handshake. A discovery failure or
 * a timeout produces a single dialog or toast, guarded by flags in BluetoothUtils that are not
 * reset in this class. State changes either release the device or start the service, update
 * DataManager and play voice clips.
 */
package com.landalor.surveying.utils

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.veldavio.bluetoothlib.core.BluetoothManager
import com.veldavio.bluetoothlib.listener.BluetoothDeviceStateListener
import com.landalor.surveying.bean.event.EventCode
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.bean.event.postEvent
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.utils.websocket.MeasureWsUtil

class DeviceStateListener(val context:Context,val deviceName:String):BluetoothDeviceStateListener{
    override fun onReady(deviceMac: String) {
        LogUtils.e("onReady")
        // The work is delayed 500 ms and posted to the UI thread, where the dialog is shown.
        ThreadUtils.runOnUiThreadDelayed({
            // Only the device stored in mDeviceMac shows the dialog, and isShow keeps it from
            // showing twice.
            if ( deviceMac == BluetoothUtils.mDeviceMac && !BluetoothUtils.isShow) {
                BluetoothUtils.isShow = true
                XpopUtils.showDevideSuccess(context)
            }
            // The handshake is built once and logged; the websocket connect is skipped when no
            // user is set, but the write still happens.
            val writeShake = BluetoothUtils.writeShake()
            LogUtils.e(writeShake)
            DataManager.user?.let {
                MeasureWsUtil.connectServer(it.userId,deviceMac)
            }
            BluetoothManager.getInstance().writeData(deviceMac, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff4-0000-1000-8000-00805f9b34fb", writeShake)
        },500)

    }

    override fun onDiscoverServicesError(deviceMac: String, errorMessage: String) {
        //设备连接失败
        if(!BluetoothUtils.isShowError) {
            BluetoothUtils.isShowError = true
            // The retry action reconnects with the same mac and deviceName, then closes the
            // dialog.
            XpopUtils.showDevideFial(context) {
                BluetoothUtils.connectDevice(context, deviceMac, deviceName)
                it.dismiss()
            }
        }
    }

    override fun onConnectTimeout(deviceMac: String?) {
        if(!BluetoothUtils.isLongTime){
            BluetoothUtils.isLongTime = true
            BluetoothUtils.showToast("连接设备超时")
            postEvent(EventMessage(EventCode.ERROR_DEVICE))
        }
    }

    override fun onStateChange(deviceMac: String, oldState: Int, newState: Int) {
        LogUtils.e("connectDevice",
            "deviceMac:" + deviceMac + " " + "oldState:" + oldState + " " + "newState:" + newState)
        // Any move into state 0 from 0, 2 or 8 is handled as a disconnect; clearing isToPlay lets
        // the positioning prompt in BluetoothListener replay later.
        if ((oldState == 2 || oldState == 8 || oldState == 0) && newState == 0){
            BluetoothUtils.breakDevice()
            BluetoothUtils.isToPlay = false
            if (DataManager.user!!.voiceAllow){
                if (BluetoothUtils.isPlay){
                    AudioUtil.startPlay(mutableListOf("设备已断开.wav", "作业已暂停.wav"))
                }else{
                    AudioUtil.startPlay("设备已断开.wav")
                }
            }
        }//判断意外断开

        // Only a 0 to 2 transition counts as connected, and deviceStatus keeps this block from
        // running again while it stays true.
        if(oldState == 0 && newState == 2 && !DataManager.deviceStatus){
            postEvent(EventMessage(EventCode.LINK_DEVICE))
            DataManager.deviceStatus = true
            BluetoothUtils.startService(context)


            DataManager.isConectDevice = true
            if (DataManager.user!!.voiceAllow){
                // When isPlay is set, a second clip is queued after the connected clip.
                if (BluetoothUtils.isPlay){
                    AudioUtil.startPlay(mutableListOf("设备已连接.wav", "作业已恢复.wav"))
                }else{
                    AudioUtil.startPlay("设备已连接.wav")
                }
            }
        }
    }

}
