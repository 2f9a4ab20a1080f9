package com.landalor.surveying.bean.data

import java.io.Serializable

/**
 * Serializable, so every field added must be serializable too. status has no backing field: it is
 * recomputed from jobType on each read, is not part of the serialized state, and gives an empty
 * string for any unlisted jobType.
 */
data class WorkRecordDetailData(
    var modelNo: String,// 型号
    var power: String,// 电量
    var typeName: String,// 作业项目类型
    var deviceNo: String,// 设备序列号
    var brandName: String,// 品牌名
    var brandLogo: String,// 品牌logo图片链接
    var workRecordId: String,// 作业记录id
    var startTime: String,// 作业开始时间
    var endTime: String,// 作业结束时间
    var previewUrl: String,// 预览图
    var workHours: String,// 工时
    var trip: Int,// 行程
    var jobType: String,// 作业类型
    var workArea: Int,// 作业面积
    var areaConf: Int,// 区域占比
    var priceConf: Int,// 报价
    var slopeConf: Int,// 地块坡度占比
    var workWidth: Int,// 作业幅宽
    var settlement: Int,// 是否结算
    var latitude: Double,// 纬度
    var longitude: Double,// 经度
    var remark: String,// 作业备注
    var province: String,// 省
    var city: String,// 市
    var district: String,// 区县或者县级市
    var finished: Boolean,// 是否作业完成
) : Serializable {

    //作业项目状态
    val status: String
        get() = when (jobType) {
            "FIXED" -> "定点测量"
            "ROUND" -> "绕圈测量"
            "INTELLIGENT" -> "实时测量"
            else -> ""
        }

}
