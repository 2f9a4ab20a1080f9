package com.landalor.surveying.utils.ext

object RegexUtil {
    /**
     * 简单手机号：1开头的11位数字
     */
    fun isMobilSimple(input: String): Boolean = Regex("^1\\d{10}$").matches(input)

    /**
     * 纯数字
     */
    fun isNumber(input: String): Boolean = Regex("^\\d+$").matches(input)

    /**
     * 只保留数字
     */
    fun getDigit(input: String): String = input.filter { it.isDigit() }
}
