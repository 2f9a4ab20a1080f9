package com.landalor.surveying.bean.data

/**
 * The conf values and workWidth are Strings here, so arithmetic needs parsing first.
 */
data class SurveyData(
        var workRecordId: String,//工作记录id
        var startTime: String,//开始时间
        var remark: String,//备注

        var areaConf: String,  //面积
        var priceConf: String,//价格
        var slopeConf: String,
        var workWidth: String //工作宽度
)
