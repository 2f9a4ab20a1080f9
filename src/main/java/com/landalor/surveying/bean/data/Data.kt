package com.landalor.surveying.bean.data

/**
 * One point of LactionData (json.json).
 */
data class Data(
    var latitude: Double,
    var longitude: Double
)
