/*
 * Builds request parameter maps for surveying calls and hands each API call to the launch or
 * launchFunction helpers inherited from BaseViewModel. Calls given a SingleLiveData field (survey,
 * isStop, isEnd, detail, again, control) pass that field to launch as the result target for the
 * screen to observe. Offline upload, online check and city lookup pass a callback to
 * launchFunction instead. No call depends on an earlier one here, but most take a workRecordId,
 * which sendStartSurvey's survey result is expected to supply.
 */
package com.landalor.surveying.module.home.model

import com.landalor.surveying.base.BaseViewModel
import com.landalor.surveying.bean.data.AgainMeasureData
import com.landalor.surveying.bean.data.CityData
import com.landalor.surveying.bean.data.MeasureDetailData
import com.landalor.surveying.bean.data.OffLineRbq
import com.landalor.surveying.bean.data.RemooteBean
import com.landalor.surveying.bean.data.SurveyData
import com.landalor.surveying.utils.ext.SingleLiveData

/**
 * 测绘 viewmodel
 */
class MeasureViewModel : BaseViewModel() {
    /**
     * 上传照片返回的url
     */
    var imageUrl: SingleLiveData<List<String>> = SingleLiveData()

    /**
     * 开始测绘的话返回的数据
     */
    var survey: SingleLiveData<SurveyData> = SingleLiveData()

    /**
     * 暂停拟合的数据
     */
    var isStop: SingleLiveData<String> = SingleLiveData()

    /**
     * 结束拟合的数据
     */
    var isEnd: SingleLiveData<String> = SingleLiveData()

    /**
     * 结束测绘后的详情
     */
    var detail: SingleLiveData<MeasureDetailData> = SingleLiveData()

    /**
     * 测绘重新开始后期返回的数据
     */
    var again: SingleLiveData<AgainMeasureData> = SingleLiveData()

    /**
     * 设备控制返回的数据
     */
    var control: SingleLiveData<String> = SingleLiveData()
    /**
     * 开始测绘，time 和 workRecordId 为空时不上传
     */
    fun sendStartSurvey(
        latitude: Double,
        longitude: Double,
        jobType: String,
        time: String = "",
        workRecordId: String = ""
    ) {
        // Values are sent as strings, so the doubles go through toString, e.g. 30.5 becomes
        // "30.5".
        val map = mutableMapOf<String, String>()
        map["latitude"] = latitude.toString()
        map["longitude"] = longitude.toString()
        map["jobType"] = jobType
        // Empty strings mean "not given", so the keys are left out. With the defaults, only
        // latitude, longitude and jobType are sent; with time "" and workRecordId "abc", four keys
        // are sent.
        if (time.isNotEmpty()) map["time"] = time
        if (workRecordId.isNotEmpty()) map["workRecordId"] = workRecordId
        launch(survey) {
            api.startSurvey(map)
        }
    }

    /**
     * flag true => 结束   false => 停止
     * 结束测绘
     */
    fun sendStopSurvey(
        flag: Boolean,
        workRecordId: String,
        workArea: Int,
        settlement: Int,
        trip: Int,
        workHours: String,
        province: String,
        city: String,
        district: String,
        previewUrl: String = "",
        onError: (error: String, code: String) -> Unit = { _, _ -> }
    ) {
        val map = mutableMapOf<String, String>()
        // The flag is sent as the text "true" or "false", and it also selects which LiveData gets
        // the result below.
        map["flag"] = flag.toString()
        map["workRecordId"] = workRecordId
        map["workArea"] = workArea.toString()
        map["settlement"] = settlement.toString()
        map["trip"] = trip.toString()
        map["workHours"] = workHours
        map["province"] = province
        map["city"] = city
        map["district"] = district
        // previewUrl is optional like time in sendStartSurvey: an empty value drops the key, so
        // nine keys are sent instead of ten.
        if (previewUrl.isNotEmpty()) map["previewUrl"] = previewUrl
        // true routes the result to isEnd and false to isStop. onError is passed through so the
        // caller can react to a failure with its message and code.
        launch(if (flag == true) isEnd else isStop, onError = onError) {
            api.stopSurvey(map)
        }
    }

    /**
     * 上传离线数据，结果通过 functon 回调
     */
    fun sendOffLineFunction(
        measuringNote: OffLineRbq,
        onError: (error: String, code: String) -> Unit = { _, _ -> },
        functon: (succeed: String) -> Unit
    ) {
        // The result goes to the functon callback rather than a LiveData, so only this caller sees
        // it.
        launchFunction(onError = onError, function = functon) {
            api.sendOffLine(measuringNote)
        }
    }

    /**
     * 上传离线数据
     */
    fun sendOffLine(
        measuringNote: OffLineRbq,
        onError: (error: String, code: String) -> Unit = { _, _ -> }
    ) {
        // This shares isEnd with sendStopSurvey(flag = true), so an isEnd observer receives both
        // results and cannot tell them apart by source.
        launch(isEnd, onError = onError) {
            api.sendOffLine(measuringNote)
        }
    }


    /**
     * 请求已经结束测绘的详情
     */
    fun sendMeasureDetail(
        workRecordId: String
    ) {
        launch(detail) {
            api.sendMeasureDetail(workRecordId)
        }
    }

    /**
     * 请求重新测绘详情
     */
    fun sendAginMeasure(
        workRecordId: String
    ) {
        // The result fills again, kept apart from detail so that a restart and a finished-survey
        // detail reach different observers.
        launch(again) {
            api.sendAginMeasure(workRecordId)
        }
    }

    /**
     * 查询主副机是否在线
     */
    fun sendMainCheck(
        workRecordId: String,
        functon: (remooesBean: RemooteBean) -> Unit
    ) {
        // This map is typed Any, unlike the String maps used for start and stop.
        val map = mutableMapOf<String, Any>()
        map["workRecordId"] = workRecordId
        // No onError is given here, so the default of launchFunction applies.
        launchFunction(false, function = functon) {
            api.sendMainCheck(map)
        }
    }

    /**
     * 设备的开启关闭
     */
    fun sendStartRemoto(
        start: String, workRecordId: String
    ) {
        val map = mutableMapOf<String, Any>()
        map["workStatus"] = start
        map["workRecordId"] = workRecordId
        launch(control) {
            api.sendStartRemoto(map)
        }
    }

    /**
     * 根据经纬度获取行政区域
     */
    fun getCity(longitude:Double,latitude:Double,function: (city: CityData) -> Unit){
        val map = mutableMapOf<String, Any>()
        // The coordinates go in as Double values, not strings as in sendStartSurvey.
        map["longitude"] = longitude
        map["latitude"] = latitude
        launchFunction(false, function = function) {
            api.getCity(map)
        }
    }
}
