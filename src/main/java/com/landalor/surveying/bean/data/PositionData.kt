/*
 * Holds one latitude/longitude point, flagged when it is a turning point.
 */
package com.landalor.surveying.bean.data

data class PositionData  (
    var latitude:Double,
    var longitude:Double,
    var turningPoint:Boolean)
