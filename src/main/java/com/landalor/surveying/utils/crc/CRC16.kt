package com.landalor.surveying.utils.crc

/**
 * CRC-16/CCITT-FALSE: poly 0x1021, init 0xFFFF, no reflection, xorout 0 ("123456789" gives 0x29B1).
 */
class CRC16 : CRC {

    override fun calcCRC(block: ByteArray): Long {
        var crc = 0xFFFF
        block.forEach { b ->
            crc = crc xor ((b.toInt() and 0xFF) shl 8)
            repeat(8) {
                crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1
            }
            crc = crc and 0xFFFF
        }
        return crc.toLong()
    }

    override fun getCRCLength(): Int = 16

    /**
     * The CRC as two bytes, low byte first: [0] = K0, [1] = K1. Frames carry it as [1], [0], so the
     * high byte goes on the wire first.
     */
    fun crc16BytesWithCCITT_False(bytes: ByteArray): ByteArray {
        val crc = calcCRC(bytes).toInt()
        return byteArrayOf((crc and 0xFF).toByte(), (crc shr 8 and 0xFF).toByte())
    }
}
