/*
 * Holds one serializable point with coordinates, a creation time string and a turning-point flag.
 */
package com.landalor.surveying.bean.data

import java.io.Serializable

data class WorkTailData(
    var latitude: Double,
    var longitude: Double,
    var creatTime: String,
    var turningPoint: Boolean,
) : Serializable
