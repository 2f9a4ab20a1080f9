/*
 * Handles data notifications from the Bluetooth device by passing the raw bytes to
 * BluetoothUtils.dataUtils.addData, which calls back into one of two lambdas. The first lambda
 * gets hex strings, matched by their four-character prefix. Depending on the prefix, it writes
 * area values, pushes parsed settings into the view model, or runs bounded resends of the last
 * setting or measure command. The second gets comma-separated sentences, which update position
 * state in BluetoothUtils and, at most once a second, may play a prompt and send the position over
 * the measure websocket. The write, read and error callbacks do nothing.
 */
package com.landalor.surveying.utils

import com.veldavio.bluetoothlib.bean.BluetoothDeviceData
import com.veldavio.bluetoothlib.listener.BluetoothDeviceDataCallback
import com.landalor.surveying.base.BaseApp
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.utils.ext.TimeUtil
import com.landalor.surveying.utils.websocket.MeasureWsUtil

class BluetoothListener:BluetoothDeviceDataCallback{
    override fun onDataWrite(deviceData: BluetoothDeviceData?, status: Int) {
    }

    override fun onDataRead(deviceData: BluetoothDeviceData?, status: Int) {
    }

    override fun onDataChanged(deviceData: BluetoothDeviceData?) {
        deviceData?.let {
            // addData gets the payload and its characteristic UUID; which lambda fires is decided
            // inside DataUtils.
            BluetoothUtils.dataUtils.addData(it.data, it.characteristicsUUID, {
                when{ //作业流程中的设备返回的信息
                    // A reply with this prefix makes the listener write the stored muValue and
                    // trip from DataManager back to the device.
                    it.startsWith("5AF4")->{
                        BluetoothUtils.writeArea(DataManager.muValue,DataManager.trip)
                    }
                    it.startsWith("5AB1")->{
                        // Fields sit at fixed offsets after the prefix (chars 4-5, 6-9, 10-13,
                        // 14-15), each read as hex and scaled; for example "5AB10A0014..." gives
                        // height 0x0A*10 = 100 and angle 0x14*100 = 2000.
                        val height = it.substring(4,6).toInt(16)*10
                        val angle = it.substring(6,10).toInt(16)*100
                        val accelerate = it.substring(10,14).toInt(16)*100
                        val power = it.substring(14,16).toInt(16)*100
                        BluetoothUtils.viewModel.setSettings(height,angle,accelerate,power,WriteFruitFalseCallback, WriteFruitTrueCallback)


                    }
                    // Same layout and handling as the 5AB1 branch.
                    it.startsWith("5AF2")->{
                        val height = it.substring(4,6).toInt(16)*10
                        val angle = it.substring(6,10).toInt(16)*100
                        val accelerate = it.substring(10,14).toInt(16)*100
                        val power = it.substring(14,16).toInt(16)*100
                        BluetoothUtils.viewModel.setSettings(height,angle,accelerate,power,WriteFruitFalseCallback, WriteFruitTrueCallback)
                    }
                    it.startsWith("5AB2")->{
                        val type = it.substring(4,6).toInt(16)
                        // The check runs before the increment, so counting from 0 a status of 0
                        // resends the stored setting while settingNum is 0 to 3, at most four
                        // resends; any other status, or a further 0, resets the counter.
                        if(type == 0 && BluetoothUtils.settingNum<=3){ //返回0时重发设置命令，最多重发数次
                            BluetoothUtils.settingNum++
                            BluetoothUtils.writeSetting(BluetoothUtils.mWidth, BluetoothUtils.mMuValue, BluetoothUtils.mPrice, BluetoothUtils.mFalling)
                        }else{ //重置重发次数
                            BluetoothUtils.settingNum = 0
                        }
                    }
                    it.startsWith("5AB3")->{
                        val type = it.substring(4,6).toInt(16)
                        // Same bounded retry for measure commands, but triggered by a status of 1
                        // and resending the stored type and index.
                        if(type == 1 && BluetoothUtils.measureNum<=3){ //返回1时重发测量命令，最多重发数次
                            BluetoothUtils.measureNum++
                            BluetoothUtils.writeMeasure(BluetoothUtils.mType, BluetoothUtils.mIndex)
                        }else{ //重置重发次数
                           BluetoothUtils.measureNum = 0
                        }
                    }
                }
            },{
                // Empty sentences are ignored; field 0 carries the sentence type, and the full
                // field list goes to BluetoothUtils.
                if (it.isNotEmpty()) {
                    val data = it.split(",")
                    if (data[0].contains("GGA")) {
                        BluetoothUtils.setGSAinfo(data)
                    }
                    if (data[0].contains("RMC")) {
                        BluetoothUtils.setRMCinfo(data, BaseApp.appContent)
                    }
                    // Reporting needs moonNum above 3, isValid set and at least 1000 ms since
                    // oldTime, which limits it to one report per second.
                    if ( BluetoothUtils.moonNum > 3 && BluetoothUtils.isValid &&
                        TimeUtil.getCurrentTimeMillis() - BluetoothUtils.oldTime >= 1000) {
                        // isToPlay makes the prompt play once; DeviceStateListener clears it on
                        // disconnect, so it can play again after a reconnect.
                        if (!BluetoothUtils.isToPlay && DataManager.user!!.voiceAllow) {
                            BluetoothUtils.isToPlay = true
                            AudioUtil.startPlay("卫星定位成功，请测量.wav")
                        }
                        BluetoothUtils.oldTime = TimeUtil.getCurrentTimeMillis()
                        // Sending is switched by isSend, while oldTime advances either way.
                        if(BluetoothUtils.isSend){
                            MeasureWsUtil.sendMessage("", BluetoothUtils.longitude,  BluetoothUtils.latitude,
                                Utils.formatToNewTime(),  BluetoothUtils.moonNum, 0, 0, false, true)
                        }
                    }
                }
            })
        }

    }

    override fun onReadError(deviceMac: String?, serviceUUID: String?, characteristicUUID: String?, errorMessage: String?) {
    }

    override fun onWriteError(deviceMac: String?, serviceUUID: String?, characteristicUUID: String?, errorMessage: String?) {
    }
}
