/*
 * Byte array helpers for hex text, slicing and stripping zero padding. Null input gives an empty
 * string, an empty array or null, depending on the method.
 */
package com.veldavio.bluetoothlib.util;

import java.util.Arrays;

public class ByteUtils {

    public static boolean isEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    /**
     * 十六进制字符串，不分隔，例如 {0x0A, 0x1B} -> "0A1B"
     */
    public static String byteToString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * 取 start 到 end（含）之间的字节，end 小于 start 时返回空数组
     */
    public static byte[] getBytes(byte[] bytes, int start, int end) {
        if (bytes == null || end < start) {
            return new byte[0];
        }
        // end is inclusive: getBytes({1,2,3,4}, 1, 2) gives {2,3}. An end past the array pads with
        // zeros, and a start beyond the length throws.
        return Arrays.copyOfRange(bytes, start, end + 1);
    }

    /**
     * 去掉末尾补齐的 0 字节（广播包固定长度，后面补 0）
     */
    public static byte[] trimLast(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        int len = bytes.length;
        // Example: {5,0,7,0,0} becomes {5,0,7}, and an all-zero array becomes empty.
        while (len > 0 && bytes[len - 1] == 0) {
            len--;
        }
        return Arrays.copyOf(bytes, len);
    }
}
