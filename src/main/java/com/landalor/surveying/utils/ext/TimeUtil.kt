package com.landalor.surveying.utils.ext

object TimeUtil {
    val currentTimeMillis: Long
        @JvmName("currentTimeMillis") get() = System.currentTimeMillis()

    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()
}
