/*
 * Splits a beacon byte array into length-type-data records and offers little-endian reads over one
 * record's bytes; parseBeacon walks the records by offset, calling parse for each, and stops at
 * the first one parse rejects.
 */
package com.veldavio.bluetoothlib.beacon;

import com.veldavio.bluetoothlib.util.ByteUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Beacon解析类
 */
public class BeaconParser {

    private ByteBuffer mByteBuffer;
    private byte[] bytes;

    public BeaconParser(BeaconItem beaconItem) {
        this(beaconItem.bytes);
    }

    public BeaconParser(byte[] bits) {
        this.bytes = bits;
        this.mByteBuffer = ByteBuffer.wrap(bits).order(ByteOrder.LITTLE_ENDIAN);
    }

    public void setPosition(int pos) {
        ((Buffer) mByteBuffer).position(pos);
    }

    /**
     * 读取一个字节
     */
    public int readByte() {
        // Masks to 0..255 so that bytes above 0x7F are not negative.
        return (int) (mByteBuffer.get() & 0xff);
    }

    /**
     * 读取两个字节
     */
    public int readShort() {
        return (int) (mByteBuffer.getShort() & 0xffff);
    }

    /**
     * 解析Beacon
     */
    public static List<BeaconItem> parseBeacon(byte[] bytes) {
        List<BeaconItem> list = new ArrayList<>();
        int offset = 0;
        while (offset < bytes.length) {
            BeaconItem item = parse(bytes, offset);
            if (item != null) {
                list.add(item);
                // The length byte counts the type and data bytes, so a record spans 1 + len bytes;
                // for example, len 2 at offset 0 puts the next record at offset 3.
                offset += 1 + item.len;
            } else {
                break;
            }
        }

        return list;
    }

    private static BeaconItem parse(byte[] bytes, int offset) {
        if (!((bytes.length - offset) >= 2)) {
            return null;
        }
        byte len = bytes[offset];
        // len is signed, so a length byte of zero or of 0x80 and above ends parsing.
        if (!(len > 0)) {
            return null;
        }
        byte type = bytes[offset + 1];

        int cur = offset + 2;
        if (!(cur < bytes.length)) {
            return null;
        }
        BeaconItem item = new BeaconItem();
        int end = cur + len - 2;
        // Clamp to the last index when the declared length runs past the end of the array.
        if (end >= bytes.length) {
            end = bytes.length - 1;
        }
        item.type = (int) (type & 0xff);
        item.len = len;
        item.bytes = ByteUtils.getBytes(bytes, cur, end);

        return item;
    }

    public boolean getBit(int val, int offset) {
        return (val & (1 << offset)) != 0;
    }

}
