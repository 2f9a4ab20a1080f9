/*
 * Holds read-only status readings, including satellite count, work width and pause time.
 */
package com.landalor.surveying.bean.data

data class RemooteBean(
    val status :String,
    val jobType :String,
    val satelliteNum :Int,
    val workWidth :Double,
    val pauseTime :Long
)
