package com.melvelia.sdk.core;

/**
 * 同步调用的锁：调用方在其上 wait，工作线程写入 ret 后 notify.
 */
public class RtcmLock {
    /** 锁名，便于日志区分 */
    final String name;
    /** native 调用的返回值 */
    public int ret;

    /**
     * ret starts at 0 and holds a result only after the worker's notify.
     */
    public RtcmLock(String name) {
        this.name = name;
    }
}
