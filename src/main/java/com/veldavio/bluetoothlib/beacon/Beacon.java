/*
 * Holds one raw beacon payload and the records BeaconParser splits it into; the constructor trims
 * the input and parses it once, and toString prints the raw bytes followed by each record on its
 * own line.
 */
package com.veldavio.bluetoothlib.beacon;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.veldavio.bluetoothlib.util.ByteUtils;

import java.util.LinkedList;
import java.util.List;

/**
 * 蓝牙beacon信号
 */

public class Beacon {

    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return true;
        }
    });

    public List<BeaconItem> mItems = new LinkedList<>();
    public byte[] mBytes;

    public Beacon(byte[] bs) {
        // Empty input leaves mBytes null and mItems empty.
        if (ByteUtils.isEmpty(bs)) return;
        this.mBytes = ByteUtils.trimLast(bs);
        mItems.addAll(BeaconParser.parseBeacon(mBytes));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("preParse: %s\npostParse:\n", ByteUtils.byteToString(mBytes)));
        for (int i = 0; i < mItems.size(); i++) {
            sb.append(mItems.get(i).toString());
            // No newline follows the last record.
            if (i != mItems.size() - 1) {
                sb.append("\n");
            }
        }
        return sb.toString();
    }

}
