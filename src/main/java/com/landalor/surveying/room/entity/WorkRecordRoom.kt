package com.landalor.surveying.room.entity

import java.io.Serializable

/**
 * 使用记录
 */
data class WorkRecordRoom(
    var workRecordId: String, // 使用记录ID
    var deviceNo: String, // 设备编号
    var startTime: String, // 开始时间
    var endTime: String, // 结束时间
    var workHours: String, // 工作时长
    var trip: Int, // 趟数
    var jobType: String, // 作业类型
    var workArea: Int, // 作业面积
    var remark: String, // 备注
    var previewUrl: String, // 轨迹图片地址
    var areaConf: Int, // 防串边标记
    var priceConf: Int, // 亩计酬
    var slopeConf: Int, // 坡度数据标记
    var settlement: Int, // 结算方式
    var workWidth: Int, // 作业幅宽
    var latitude: Double, // 纬度
    var longitude: Double, // 经度
    var finished: Boolean, // 工作状态
    var province: String, // 省
    var city: String, // 市
    var district: String // 县/区

) : Serializable
