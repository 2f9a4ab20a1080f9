package com.landalor.surveying.bean.data

import java.io.Serializable

/**
 * 非工作状态上发数据
 */
data class NoWorkData(
    var workRecordId:String,
    var workArea: Double,
    var trip: Double,
    var jobType: String,
    var settlement: Double,
    var remark: String,
    var workHours: String,
    var startTime: String,
    var longitude: Double,
    var latitude: Double
) : Serializable
