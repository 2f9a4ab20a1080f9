package com.landalor.surveying.utils.crc

/**
 * CRC值计算
 */
interface CRC {
    /**
     * The result is held in a Long; its width in bits comes from getCRCLength.
     */
    fun calcCRC(block: ByteArray): Long

    /**
     * 获取CRC位数
     *
     * @return СRC值位数
     */
    fun getCRCLength(): Int
}
