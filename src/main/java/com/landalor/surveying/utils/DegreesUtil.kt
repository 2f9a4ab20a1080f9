package com.landalor.surveying.utils

/**
 * NMEA 度分 to decimal degrees.
 */
object DegreesUtil {
    /**
     * Latitude ddmm.mmmm or longitude dddmm.mmmm: the whole hundreds are degrees, the rest minutes,
     * e.g. "3630.4241" gives 36 + 30.4241 / 60 = 36.507068.
     */
    fun dmToDegree(dm: String): Double {
        val value = dm.trim().toDouble()
        val degree = (value / 100).toInt()
        return degree + (value - degree * 100) / 60
    }
}
