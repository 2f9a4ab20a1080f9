package com.landalor.surveying.utils

import kotlin.random.Random

object StringUtils {
    private const val HEX = "0123456789ABCDEF"
    private const val CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

    /**
     * Upper-case hex with no separators, two digits a byte, e.g. [0x5A, 0xF4] gives "5AF4".
     */
    fun bytesToHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        bytes.forEach {
            sb.append(HEX[(it.toInt() shr 4) and 0x0F]).append(HEX[it.toInt() and 0x0F])
        }
        return sb.toString()
    }

    /**
     * [length] random letters and digits, used for upload file names.
     */
    fun getRandomString(length: Int): String = (1..length).map { CHARS[Random.nextInt(CHARS.length)] }.joinToString("")
}
