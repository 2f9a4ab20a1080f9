/*
 * Backs the measurement map screen with remote-control, reset, user and city requests. Six methods
 * pass an api call to the inherited launch together with the SingleLiveData declared just above
 * them, so the view learns of results by observing those fields. getCity instead hands its
 * caller's function to launchFunction, so each call receives its own CityData. sendStartRemoto and
 * getCity build their request bodies as maps before launching.
 */
package com.landalor.surveying.module.home.model

import com.landalor.surveying.base.BaseViewModel
import com.landalor.surveying.bean.data.CityData
import com.landalor.surveying.bean.data.LoginData
import com.landalor.surveying.bean.data.MeasureDetailData
import com.landalor.surveying.bean.data.RemoteData
import com.landalor.surveying.bean.data.WordRecordData
import com.landalor.surveying.utils.ext.SingleLiveData

class MeasureMapViewModel : BaseViewModel() {
    /**
     * 获取遥控器记录
     */
    var wordRecord = SingleLiveData<WordRecordData>()

    fun sendWordRecord() {
        launch(wordRecord) {
            api.sendWordRecord()
        }
    }

    /**
     * 添加遥控器
     */
    var remote = SingleLiveData<RemoteData>()

    fun sendRemote() {
        launch(remote) {
            api.sendRemote()
        }
    }

    /**
     * 遥控器开始, 停止, 完成
     */
    var control = SingleLiveData<String>()

    fun sendStartRemoto(start: String, workRecordId: String) {
        // Start, stop and finish all go through this one method and differ only in the workStatus
        // string the caller supplies.
        val map: MutableMap<String, Any> = mutableMapOf()
        map["workStatus"] = start
        map["workRecordId"] = workRecordId
        launch(control) {
            api.sendStartRemoto(map)
        }
    }

    /**
     * 获取遥控器详情
     */
    var detail = SingleLiveData<MeasureDetailData>()

    fun sendRemoteDetail() {
        // This is the only launch call here given a second argument, false.
        launch(detail, false) {
            api.sendRemoteDetail()
        }
    }

    /**
     * 重置
     */
    var clear = SingleLiveData<String>()

    fun sendClear(){
        launch(clear) {
            api.sendClear()
        }
    }

    /**
     * 获取用户信息
     */
    var userInfo = SingleLiveData<LoginData>()

    fun sendUser() {
        launch(userInfo) {
            api.sendUserInfo()
        }
    }

    /**
     * 获取城市
     */
    fun getCity(longitude: Double, latitude: Double, function: (CityData) -> Unit) {
        // The values are Doubles, so the map is typed Any, e.g. {longitude=116.4, latitude=39.9}.
        val map: MutableMap<String, Any> = mutableMapOf()
        map["longitude"] = longitude
        map["latitude"] = latitude
        launchFunction(false, function = function) {
            api.getCity(map)
        }
    }


}
