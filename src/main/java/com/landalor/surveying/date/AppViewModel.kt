/*
 * Wraps remote API calls for device reporting, host binding, offline upload and settings in a view
 * model. Device reports post their result to the shared deviceData. Host binding, offline upload
 * and settings pass the parsed result to a callback given by the caller through launchFunction.
 * Saved settings are also kept in settings so observers can see the latest values.
 */
package com.landalor.surveying.date

import com.landalor.surveying.base.BaseViewModel
import com.landalor.surveying.bean.data.MeasureData
import com.landalor.surveying.bean.data.OffLineRbq
import com.landalor.surveying.bean.data.RemooteBean
import com.landalor.surveying.bean.data.SettingData
import com.landalor.surveying.utils.ext.SingleLiveData

class AppViewModel : BaseViewModel() {

    /**
     * Both sendDeviceData and sendBrokenDevice post their results here.
     */
    val deviceData=SingleLiveData<Any>()
    var settings=SingleLiveData<SettingData>()
    /**
     * 上报设备数据
     */
    fun sendDeviceData(message: Map<String, String>){
        launch(deviceData,false) { api.sendDeviceData(message) }
    }

    /**
     * 绑定主机
     */

    fun sendMainDevice(deviceNo:String,function: (measuredData: MeasureData) -> Unit) {
        val map = mutableMapOf<String,String>()
        // The host is identified only by deviceNo, and the result reaches the caller as
        // MeasureData through function.
        map["deviceNo"]=deviceNo
        launchFunction(false, function = function) { api.sendMainDevice(map) }
    }

    /**
     * 发送设备故障信息
     */
    fun sendBrokenDevice(){
        launch(deviceData,false) { api.sendBrokenDevice() }

    }

    /**
     * 检查主机状态接口
     */
    fun sendMainCheck(functon:(bk:RemooteBean)->Unit) {
        val map = mutableMapOf<String, Any>()
        map.put("workRecordId", 0)
    }

    private fun sendMainCheckRequest(model: AppViewModel, map:Map<String, Any>, function: (bk: RemooteBean?) -> Unit) {
        model.launchFunction(
            false,
            onError = { code: String, error: String ->
                function(null)
            }, function = function) { model.api.sendMainCheck(map) }
    }

    /**
     * 离线数据上传、上报
     */
    fun sendOffLine(measuringNote: OffLineRbq,
                    functon:(bk:String)->Unit
    ) {
        launchFunction(false, function = functon) { api.sendOffLine(measuringNote) }

    }

    /**
     * 保存设置
     * areaConf: 面积 (muValue)
     * priceConf: 单价 (price)
     * slopeConf: 坡度 (falling)
     * workWidth: 工作幅宽 (carWdith)
     */
    fun setSettings(carWdith: Int,
                    muValue: Int,
                    price: Int,
                    falling: Int, onError: (String, String) -> Unit,
                    functon:(bk:SettingData)->Unit
    ) {
        // All four values are sent as strings under the server's key names, so carWdith 300 and
        // muValue 2 go out as workWidth "300" and areaConf "2".
        val map = mutableMapOf<String,String>()
        map["areaConf"]=muValue.toString()
        map["priceConf"]=price.toString()
        map["slopeConf"]=falling.toString()
        map["workWidth"]=carWdith.toString()
        // settings is updated before functon runs, so observers of settings and the callback get
        // the same SettingData, while onError is handed straight to launchFunction.
        launchFunction(onError = onError, function = {  settings.value=it

            functon(it)
        }) { api.setSettings(map) }

    }
}
