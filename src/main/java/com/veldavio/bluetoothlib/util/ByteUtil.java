/*
 * Formats bytes as spaced uppercase hex. Null and empty arrays both give an empty string.
 */
package com.veldavio.bluetoothlib.util;

public class ByteUtil {

    /**
     * 字节数组转成以空格分隔的十六进制，例如 {0x0A, 0x1B} -> "0A 1B"
     */
    public static String bytesToHexSegment(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            // Masking with 0xff stops sign extension, so byte -1 prints as FF rather than
            // FFFFFFFF.
            sb.append(String.format("%02X", bytes[i] & 0xff));
        }
        return sb.toString();
    }
}
