/*
 * Holds one length-type-data record of a beacon and formats it for logging.
 */
package com.veldavio.bluetoothlib.beacon;

import com.veldavio.bluetoothlib.util.ByteUtils;

/**
 * 接收的beacon信号封装成BeaconItem
 */

public class BeaconItem {

    public int len;
    public int type;
    public byte[] bytes;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("@Len = %02X, @Type = 0x%02X", len, type));
        String v = "%02X ";
        // Types 8 and 9 print each byte as a character; all other types print as spaced two-digit
        // hex.
        if (type == 8 || type == 9) {
            v = "%c";
        }
        sb.append(" -> ");
        StringBuilder b = new StringBuilder();
        try {
            for (byte bt : bytes) {
                b.append(String.format(v, (int) (bt & 0xff)));
            }
            sb.append(b.toString());
        } catch (Exception e) {
            sb.append(ByteUtils.byteToString(bytes));
        }
        return sb.toString();
    }

}
