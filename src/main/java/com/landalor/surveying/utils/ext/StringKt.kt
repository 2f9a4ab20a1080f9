/*
 * Extension functions on String: trailing-zero removal for numeric text via the Double overload,
 * regex checks for digits and letters, HTML wrapping, Chinese relative-time text, phone masking,
 * hex parsing into a reversed byte array and a null fallback. Each function is independent and
 * they share no state.
 */
package com.landalor.surveying.utils.ext

import com.blankj.utilcode.util.TimeUtils
import java.util.Date
import java.util.regex.Matcher
import java.util.regex.Pattern

///////////////////////////////////////////////////////////////////////////
// 文本扩展函数
///////////////////////////////////////////////////////////////////////////

/**
 * String扩展方法
 * 去除末尾的0
 */
fun String?.removeLastZero(isGroupingUsed: Boolean = false):String{
    return when(this.isNullOrEmpty()){
        true -> ""
        else -> this.toDouble().removeLastZero(isGroupingUsed)
    }
}

/**
 * 是否含有数字
 */
fun String?.hasDigit(): Boolean {
    var p: Pattern? = null
    var m: Matcher? = null
    var b = false
    // matches() must cover the whole input, so one digit anywhere is enough; "." skips line
    // breaks, so a digit after a newline is not found; null is tested as "" and gives false.
    p = Pattern.compile(".*\\d+.*")
    m = p.matcher(this ?: "")
    b = m.matches()
    return b
}

/**
 * 是否含有字母
 */
fun String?.isLetterDigit(): Boolean {
    val str = this
    var isDigit = false
    val regex = ".*[a-zA-Z].*"
    val m = Pattern.compile(regex).matcher(str ?: "")
    if (m.matches()) {
        isDigit = true
    }
    return isDigit
}


/**
 * 是否含有字母或数字
 */
fun String?.isLetterNumberDigit(): Boolean {
    val str = this
    var isDigit = false
    val regex = ".*[a-z0-9A-Z].*"
    val m = Pattern.compile(regex).matcher(str ?: "")
    if (m.matches()) {
        isDigit = true
    }
    return isDigit
}

/**
 * 转换成html格式数据
 */
fun String.htmlData(): String {
    // The viewport meta and img style scale images to the screen width.
    val head = "<html> <head><meta name=\"viewport\" content=\"width=device-width, " +
            "initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}" +
            "*{margin:0px;}" +
            "</style></head> <body> "

    val end = " </body></html>"
    return head + this + end
}

/**
 * 时间格式化字符串
 */
fun String.getTimeFormatText(format: String): String? {

    // A month is fixed at 31 days and a year at 12 of those. Example: 2.5 hours elapsed passes the
    // hour branch and gives "2小时前" by integer division.
    val hour = (60 * 60 * 1000).toLong()
    val day = hour * 24
    val month = day * 31
    val year = month * 12

    // Unparsable text returns "".
    val from: Date? = TimeUtils.string2Date(this, format)

    var targetTime = 0L
    from?.time?.let {
        targetTime = it
    } ?: return ""

    var remain = Date().time - targetTime
    var preResult = "刚刚"
    preResult = when {
        remain > year -> "${(remain / year)}年前"
        remain > month -> "${(remain / month)}个月前"
        remain > day -> "${(remain / day)}天前"
        remain > hour -> "${(remain / hour)}小时前"
        remain > 60 * 1000 -> "${(remain / (60 * 1000))}分钟前"
        else -> "刚刚"
    }

    return preResult
}


fun String.setAsteriskPhone():String{
     // Keeps the first three and last four of eleven digits, e.g. 13812345678 → 138****5678.
     var afterPart = if(RegexUtil.isMobilSimple(this)){
          this.substring(0,3)+"****"+ substring(7,11)
      }else{ "" }

    return afterPart
}

fun String.hex2ByteArray(): ByteArray {
    // Pairs are read as base 16, so "01:02:03" gives 01,02,03, reversed to 03,02,01.
    val hex = this.replace(":", "")
    val result = ByteArray(hex.length / 2)
    var i = 0
    val l = result.size
    while (i < l) {
        val str = hex.substring(i * 2, i * 2 + 2)
        result[i] = str.toInt(16).toByte()
        i++
    }
    result.reverse()
    return result
}


fun String?.toNullString(value: String = ""):String{
     return if (!this.isNull()) this.toString() else value
}
