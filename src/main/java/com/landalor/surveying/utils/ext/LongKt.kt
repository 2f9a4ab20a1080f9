/*
 * Splits a millisecond count into days, hours, minutes and seconds by repeated division and
 * remainder. It then renders them three ways: a clock string with a day prefix, a shorter form
 * that drops zero hours and seconds, and a list of four two-digit fields. Each function repeats
 * the arithmetic on its own. The JvmName wrappers expose two of them as static calls.
 */
@file:JvmName("LongKt")

package com.landalor.surveying.utils.ext

/***
 * 单位时间转化
 * */
fun Long.formatTime(): String {
    // Example: 90061000 ms gives day 1 with 3661000 left, then hour 1 with 61000 left, minute 1
    // and second 1, so the result is 1天01:01:01.
    val d = "天"
    //获取天数
    val day = this / (1000 * 60 * 60 * 24)
    //去掉天数后剩余的毫秒数
    val hourSum = this - day * (1000 * 60 * 60 * 24)
    //获取小时数
    val hour = hourSum / (1000 * 60 * 60)
    //去掉小时后剩余的毫秒数
    val minSum = hourSum - hour * (1000 * 60 * 60)
    //获取分钟数
    val minute = minSum / (1000 * 60)
    //去掉分钟后剩余的毫秒数
    val secondSum = minSum - minute * (1000 * 60)
    //获取秒数
    val second = secondSum / 1000
    val stringBuilder: StringBuilder = StringBuilder()
    if (day > 0) {
        stringBuilder.append("${day}$d")
    } else {
        stringBuilder.append("")
    }
    // Hours, minutes and seconds are always shown with two digits, so 5000 ms gives 00:00:05;
    // negative input keeps every field at zero or below and gives 00:00:00.
    if (hour > 0) {
        stringBuilder.append("${if (hour>9) hour else "0$hour"}:")
    }else{
        stringBuilder.append("00:")
    }
    if (minute > 0) {
        stringBuilder.append("${if (minute>9) minute else "0$minute"}:")
    }else{
        stringBuilder.append("00:")
    }
    if (second > 0) {
        stringBuilder.append(if (second>9) second else "0$second")
    }else{
        stringBuilder.append("00")
    }
    return stringBuilder.toString()
}

/**
 * Same split as formatTime, but a zero hour or zero second is left out entirely, so 61000 ms gives
 * 01:01.
 */
fun Long.formatOutTime(): String {
    val d = "天"
    //获取天数
    val day = this / (1000 * 60 * 60 * 24)
    //去掉天数后剩余的毫秒数
    val hourSum = this - day * (1000 * 60 * 60 * 24)
    //获取小时数
    val hour = hourSum / (1000 * 60 * 60)
    //去掉小时后剩余的毫秒数
    val minSum = hourSum - hour * (1000 * 60 * 60)
    //获取分钟数
    val minute = minSum / (1000 * 60)
    //去掉分钟后剩余的毫秒数
    val secondSum = minSum - minute * (1000 * 60)
    //获取秒数
    val second = secondSum / 1000
    val stringBuilder: StringBuilder = StringBuilder()
    if (day > 0) {
        stringBuilder.append("${day}$d")
    } else {
        stringBuilder.append("")
    }
    if (hour > 0) {
        stringBuilder.append("${if (hour>9) hour else "0$hour"}:")
    }else{
        stringBuilder.append("")
    }
    if (minute > 0) {
        stringBuilder.append("${if (minute>9) minute else "0$minute"}:")
    }else{
        // A zero minute appends 00 with a full-width colon, so 5000 ms gives 00：05.
        stringBuilder.append("00：")
    }
    if (second > 0) {
        stringBuilder.append(if (second>9) second else "0$second")
    }else{
        stringBuilder.append("")
    }
    return stringBuilder.toString()
}

/***
 * 单位时间转化
 */
fun Long.formatTimes(): List<String> {
    //获取天数
    val day = this / (1000 * 60 * 60 * 24)
    //去掉天数后剩余的毫秒数
    val hourSum = this - day * (1000 * 60 * 60 * 24)
    //获取小时数
    val hour = hourSum / (1000 * 60 * 60)
    //去掉小时后剩余的毫秒数
    val minSum = hourSum - hour * (1000 * 60 * 60)
    //获取分钟数
    val minute = minSum / (1000 * 60)
    //去掉分钟后剩余的毫秒数
    val secondSum = minSum - minute * (1000 * 60)
    //获取秒数
    val second = secondSum / 1000
    // Always holds four entries, in order day, hour, minute, second, each padded to two digits, so
    // 90061000 ms gives 01, 01, 01, 01.
    val list = mutableListOf<String>()
    if (day > 0) {
        list.add(if (day>9) day.toString() else "0$day")
    } else {
        list.add("00")
    }
    if (hour > 0) {
        list.add(if (hour>9) hour.toString() else "0$hour")
    }else{
        list.add("00")
    }
    if (minute > 0) {
        list.add(if (minute>9) minute.toString() else "0$minute")
    }else{
        list.add("00")
    }
    if (second > 0) {
        list.add(if (second>9) second.toString() else "0$second")
    }else{
        list.add("00")
    }
    return list
}

@JvmName("formatTimeOf")
fun formatTime(time: Long): String = time.formatTime()

@JvmName("formatTimesOf")
fun formatTimes(time: Long): List<String> = time.formatTimes()
