package com.landalor.surveying.utils.ext

import com.blankj.utilcode.util.NumberUtils
import java.text.NumberFormat
import kotlin.math.roundToInt

/**
 * 去掉后面无用的零
 * @receiver Double?
 * @param isGroupingUsed Boolean
 * @param digits Int
 * @return String
 */
fun Double?.removeLastZero(isGroupingUsed: Boolean = false, digits: Int = 2): String {
    return if (this != null) {
        // This uses the default locale, so the decimal separator follows the device.
        val nf = NumberFormat.getInstance()
        nf.minimumFractionDigits = digits
        nf.isGroupingUsed = isGroupingUsed
        nf.format(this) ?: ""
    } else ""
}

/**
 * 保留X位小数
 * @receiver Double
 * @param format Int
 * @return String
 */
fun Double.format(format: Int = 2): String = NumberUtils.format(this, format)

/**
 *  保留X位小数（直接截取，不四舍五入）
 * @receiver Double
 * @param format Int
 * @return String
 */
fun Double.formatHalfUp(format: Int = 2): String {
    // This cuts the toString text instead of rounding. For 3.14159 with format 2, it keeps 4
    // chars: "3.14".
    val i = this.toString().lastIndexOf(".")
    return this.toString().take(i + format + 1)
}

/**
 * 显示单价
 * @receiver Double
 * @param format Int
 * @return String
 */
fun Double.showPrice(format: Int = 1): String {
    // The receiver is in fen. 12345678.0 (123456.78 yuan) becomes "12.3w元" at 1 digit.
    return if (this >= 10000000) {  //不小于10万元，以万元为单位
        "${(this / 1000000).format(format)}w元"
    } else {
        "${(this / 100).format(format)}元"
    }

}

/**
 *  显示亩数
 * @receiver Double
 * @param format Int
 * @return String
 */
fun Double.showMu(format: Int = 2) = "${(this / 100).format(format)}亩"

/**
 * 显示km
 */
fun Double.showTrip(format: Int = 3) = if (this >= 10000) {  //大于10km，以km为单位
    "${(this / 1000).format(format)}km"
} else {
    "${this.roundToInt()}m"
}

/**
 * double 转16进制数组
 * @receiver Double
 * @param size Int
 * @return ByteArray
 */
fun Double.toHexByteArray(size: Int): ByteArray {
    val it = StringBuilder()
    // The value is rounded, and its hex digits are left-padded with zeros to size bytes,
    // big-endian. 300.4 with size 2 gives "012c", which is bytes 0x01 0x2C.
    val hex = this.roundToInt().toString(16)
    for (i in 0 until (size * 2 - hex.length)) {
        it.append("0")
    }
    it.append(hex)
    val byteArray = ByteArray(it.toString().length / 2)
    for (i in 0 until (it.toString().length / 2)) {
        byteArray[i] = it.toString().substring(2 * i, 2 * i + 2).toInt(16).toByte()
    }
    return byteArray
}

@JvmName("formatOf")
fun format(value: Double, format: Int = 2): String = value.format(format)

@JvmName("showMuOf")
fun showMu(value: Double, format: Int = 2): String = value.showMu(format)

fun Int.toHexByteArray(size: Int): ByteArray = toDouble().toHexByteArray(size)
