package com.landalor.surveying.bean.data

/**
 * 工作记录数据
 */
data class MyWorkRecordsData(
    //工作记录id
    var workRecordId: String,

    //备注
    var remark: String,

    //工作面积
    var workArea: Double,

    //省
    var province: String,

    //市
    var city: String,

    //区
    var district: String,

    //定位点
    var workTail: MutableList<WorkTailData>

)
