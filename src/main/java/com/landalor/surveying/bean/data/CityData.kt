package com.landalor.surveying.bean.data

/**
 * The four address parts are non-null Strings, and equality compares every part.
 */
data class CityData(
    var province: String, /*所在省*/
    var city: String,  /*所在地市*/
    var district: String,  /*所在县*/
    var address: String  /*详细地址*/
)
