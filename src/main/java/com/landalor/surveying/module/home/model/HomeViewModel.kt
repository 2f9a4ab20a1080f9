/*
 * Wraps home-screen server requests. Each method builds a string-keyed parameter map where needed,
 * then passes an api call to the inherited launch helper together with one of the SingleLiveData
 * holders below, which observers read. sendMainCheck instead hands its RemooteBean to a
 * caller-supplied callback through launchFunction. The methods share no state except these
 * holders, and none depends on another being called first.
 */
package com.landalor.surveying.module.home.model

import com.landalor.surveying.base.BaseViewModel
import com.landalor.surveying.bean.data.LoginData
import com.landalor.surveying.bean.data.NoWorkData
import com.landalor.surveying.bean.data.RemooteBean
import com.landalor.surveying.bean.data.RemoteData
import com.landalor.surveying.bean.data.SettingData
import com.landalor.surveying.utils.ext.SingleLiveData

class HomeViewModel: BaseViewModel() {

    val imageUrl = SingleLiveData<List<String>>()
    var setting = SingleLiveData<SettingData>()
    var noWord = SingleLiveData<NoWorkData>()
    var remote = SingleLiveData<RemoteData>()
    var isEnd = SingleLiveData<String>()
    var userInfo = SingleLiveData<LoginData>()
    /**
     * Typed as Any, so observers must cast whatever sendMeasureType delivers.
     */
    val measureType = SingleLiveData<Any>()
    var control = SingleLiveData<String>()


    /**
     * The default onError ignores both the code and the message, so callers that pass nothing get
     * no error notice of their own.
     */
    fun setSetting(type: String, param: String, onError:(code: String, msg: String)->Unit = { _: String, _: String -> }) {
        val params = mutableMapOf<String, String>()
        params.put("type", type)
        params.put("param", param)
        launch(setting, onError = onError) {
            api.setSetting(params)
        }

    }


    fun sendNotWork(deviceNo: String) {
        val params = mutableMapOf<String, String>()
        params.put("deviceNo", deviceNo)
        launch(noWord) {
            api.sendNotWork(params)
        }
    }


    fun sendRemote() {
        launch(remote, false) {
            api.sendRemote()
        }
    }



    /**
     * Only workRecordId varies. flag is always "true", and workArea, settlement, trip and
     * workHours are always "0".
     */
    fun sendStopSurvey(workRecordId: String, onError: (code: String, msg: String) -> Unit = { _: String, _: String-> }) {
        val params = mutableMapOf<String, String>()
        params.put("flag", "true")
        params.put("workRecordId", workRecordId)
        params.put("workArea", "0")
        params.put("settlement", "0")
        params.put("trip", "0")
        params.put("workHours", "0")
        launch(isEnd, onError = onError) {
            api.stopSurvey(params)
        }
    }


    fun sendUser() {
        launch(userInfo) {
            api.sendUserInfo()
        }
    }


    /**
     * The same callback serves both outcomes, so it must accept null as well as a response.
     */
    fun sendMainCheck(workRecordId: String, functon: (RemooteBean?)->Unit) {
        val params = mutableMapOf<String, Any>()
        params.put("workRecordId", workRecordId)
        // on failure the callback is invoked with null
        launchFunction(false, onError = {_: String, _: String -> functon(null)}, function = functon) {
            api.sendMainCheck(params)
        }
    }

    fun sendMeasureType(jobType: String) {
        val params = mutableMapOf<String, Any>()
        params.put("jobType", jobType)
        launch(measureType, false) {
            api.sendMeasureType(params)
        }
    }


    /**
     * start is sent unchanged as workStatus.
     */
    fun sendStartRemoto(start: String, workRecordId: String) {
        val params = mutableMapOf<String, Any>()
        params.put("workStatus", start)
        params.put("workRecordId", workRecordId)
        launch(control) {
            api.sendStartRemoto(params)
        }
    }






}
