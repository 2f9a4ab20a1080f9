package com.landalor.surveying.bean.data

/**
 * 我的位置数据
 */
data class MyPositionData(
    //纬度
    var latitude: Double,

    //经度
    var longitude: Double,

    //转弯点
    var turningPoint: Boolean,
)
