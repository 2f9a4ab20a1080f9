package com.landalor.surveying.bean.data

/**
 * 邻近数据
 */

data class NearsData(
    //设备id
    var deviceId: String,

    //设备号
    var deviceNo: String,

    //状态
    var status: String,

    //是否是自己
    var me: Boolean,

    //位置信息
    var position: PositionData,
)
