/*
 * Singleton that runs each native SDK call on one background HandlerThread while the calling
 * thread blocks until that call's return code is ready. Each public method checks its arguments
 * and that init has created the worker, builds a Message tagged with a MSG_* code, and passes it
 * with that operation's RtcmLock to invokeNativeMethodSync. RtcmService.handleMessage makes the
 * JNIWrapper call and stores the code in the lock's ret field before notifying. init must come
 * first, and a successful cleanup tears the worker down so a later init rebuilds it.
 */
package com.melvelia.sdk.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.melvelia.sdk.configs.AccountInfo;
import com.melvelia.sdk.configs.OssConfig;
import com.melvelia.sdk.configs.SDKConfig;
import com.melvelia.sdk.configs.ServerInfo;
import com.melvelia.sdk.types.BdsFormat;
import com.melvelia.sdk.util.LogUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RtcmSDKManager implements IRtcmSDKManager {
    /**
     * Each code selects one case in RtcmService.handleMessage; the values only have to be
     * distinct.
     */
    private static final int MSG_INIT = 0;
    private static final int MSG_AUTH = 1;
    private static final int MSG_START = 2;
    private static final int MSG_STOP = 3;
    private static final int MSG_SEND_GGA = 4;
    private static final int MSG_CLEAN_UP = 5;
    private static final int MSG_ACTIVATE = 6;
    private static final int MSG_SET_COORD = 7;
    private static final int MSG_GET_COORD = 8;

    /** A value no native call returns, held in ret until the worker stores this call's result. */
    private static final int RET_PENDING = Integer.MIN_VALUE;

    /**
     * Null until init creates the worker, and null again after a successful cleanup. Every
     * operation except getCapsInfo and getSDKVersion reads null as not initialized, and init reads
     * it as the cue to apply configuration and start the thread.
     */
    private Handler rtcmService;

    private HandlerThread workerThread;

    /**
     * One lock per operation, so different kinds of calls store results in different ret fields
     * and a waiter of one kind is not woken by another kind's notify.
     */
    private RtcmLock initLock = new RtcmLock("init");
    private RtcmLock authLock = new RtcmLock("auth");
    private RtcmLock startLock = new RtcmLock("start");
    private RtcmLock stopLock = new RtcmLock("stop");
    private RtcmLock sendGgaLock = new RtcmLock("sendGga");
    private RtcmLock cleanupLock = new RtcmLock("cleanup");
    private RtcmLock activateLock = new RtcmLock("activate");
    private RtcmLock setCoordLock = new RtcmLock("setcoord");
    private RtcmLock getCoordLock = new RtcmLock("getcoord");

    /**
     * INSTANCE is built only when getInstance first touches the holder class; JVM class
     * initialization runs that once even with concurrent callers.
     */
    private static class RtcmSDKManagerHolder {
        private static RtcmSDKManager INSTANCE = new RtcmSDKManager();
    }

    private RtcmSDKManager() {

    }

    public static RtcmSDKManager getInstance() {
        return RtcmSDKManagerHolder.INSTANCE;
    }

    /**
     * The message is sent while the lock is held, and the worker must take the same lock before
     * storing ret and notifying. Because wait releases the lock, the notify cannot come before the
     * caller is waiting. A wakeup before the result waits again, for 30000 ms in all. Called from
     * the worker thread, this method would stall the full 30 s, because the queued message runs
     * only after the current one returns.
     */
    private int invokeNativeMethodSync(Message msg, RtcmLock lock) {
        synchronized (lock) {
            lock.ret = RET_PENDING;
            this.rtcmService.sendMessage(msg);
            try {
                // The deadline is fixed once, so a wakeup that leaves ret at RET_PENDING waits
                // only for the time remaining: woken after 12000 ms, left becomes about 18000.
                // With under 1 ms remaining, toMillis truncates left to 0 and the loop ends, so
                // wait is never called with 0, which would mean no time limit.
                long end = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(30000);
                long left = 30000;
                while (lock.ret == RET_PENDING && left > 0) {
                    lock.wait(left);
                    left = TimeUnit.NANOSECONDS.toMillis(end - System.nanoTime());
                }
            } catch (InterruptedException e) {
                // An interrupt ends the wait at once with QXWZ_SDK_ERR_FAIL. The queued message is
                // not withdrawn, so the worker still makes the native call and stores its result.
                LogUtil.e("Error on waiting init, e:" + e);
                lock.ret = Constants.QXWZ_SDK_ERR_FAIL;
            }
            // No result within 30 s also reports generic failure, not an earlier call's result.
            return lock.ret == RET_PENDING ? Constants.QXWZ_SDK_ERR_FAIL : lock.ret;
        }
    }

    /**
     * Runs on the worker looper, so messages are handled one at a time in send order and native
     * calls made through it never overlap.
     */
    private class RtcmService extends Handler {
        public RtcmService(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_INIT:
                    // msg.obj is the AccountInfo from init; its key type goes to native code as
                    // its int value.
                    AccountInfo accInfo = (AccountInfo) msg.obj;
                    RtcmLock initLk = RtcmSDKManager.this.initLock;
                    // The worker blocks here until the caller has entered wait and released the
                    // lock. It then makes the native call and sets ret while holding the lock, so
                    // the caller sees ret only after the call has finished.
                    synchronized (initLk) {
                        initLk.ret = JNIWrapper.initSDK(accInfo.getKeyType().getValue(), accInfo.getKey(), accInfo.getSecret(),
                                accInfo.getDeviceId(), accInfo.getDeviceType());
                        initLk.notify();
                    }
                    break;
                case MSG_AUTH:
                    RtcmLock authLk = RtcmSDKManager.this.authLock;
                    synchronized (authLk) {
                        authLk.ret = JNIWrapper.auth();
                        authLk.notify();
                    }
                    break;
                case MSG_ACTIVATE:
                    RtcmLock activLk = RtcmSDKManager.this.activateLock;
                    synchronized (activLk) {
                        Bundle data = msg.getData();
                        int[] caps = data.getIntArray("caps");

                        // The code returned here only says whether activation was started;
                        // per-capability results arrive later through the callback.
                        activLk.ret = JNIWrapper.activate(caps, (IRtcmSDKActivateCallback) msg.obj);
                        activLk.notify();
                    }
                    break;
                case MSG_SET_COORD:
                    RtcmLock coordSysLk = RtcmSDKManager.this.setCoordLock;
                    synchronized (coordSysLk) {
                        // arg1 carries the coordinate system index and obj the callback, as
                        // setCoordSys fills them in.
                        coordSysLk.ret = JNIWrapper.setCoordSys(msg.arg1, (IRtcmSDKSetCoordCallback) msg.obj);
                        coordSysLk.notify();
                    }
                    break;
                case MSG_GET_COORD:
                    RtcmLock coordSysLk1 = RtcmSDKManager.this.getCoordLock;
                    synchronized (coordSysLk1) {
                        coordSysLk1.ret = JNIWrapper.getCoordSys((IRtcmSDKGetCoordSysCallback) msg.obj);
                        coordSysLk1.notify();
                    }
                    break;
                case MSG_START:
                    // start and stop pass the id through obtainMessage, which boxes it into an
                    // Integer; it is unboxed here.
                    int capId = (Integer) msg.obj;

                    RtcmLock startLk = RtcmSDKManager.this.startLock;
                    synchronized (startLk) {
                        startLk.ret = JNIWrapper.start(capId);
                        startLk.notify();
                    }
                    break;
                case MSG_STOP:
                    int capIdStop = (Integer) msg.obj;

                    RtcmLock stopLk = RtcmSDKManager.this.stopLock;
                    synchronized (stopLk) {
                        stopLk.ret = JNIWrapper.stop(capIdStop);
                        stopLk.notify();
                    }
                    break;

                case MSG_SEND_GGA:
                    String ggaStr = (String) msg.obj;

                    RtcmLock ggaLk = RtcmSDKManager.this.sendGgaLock;
                    synchronized (ggaLk) {
                        ggaLk.ret = JNIWrapper.sendGga(ggaStr);
                        ggaLk.notify();
                    }

                    break;

                case MSG_CLEAN_UP:
                    RtcmLock clearUpLk = RtcmSDKManager.this.cleanupLock;
                    synchronized (clearUpLk) {
                        clearUpLk.ret = JNIWrapper.cleanUpSDK();
                        clearUpLk.notify();
                    }

                    break;

                default:
                    break;
            }
        }
    }

    public final int init(SDKConfig aConfig) {
        if (aConfig == null) {
            // Unlike the other methods, a null config throws instead of returning an error code.
            throw new RuntimeException("SDK config can not be null.");
        }

        // Server, OSS and BDS settings are applied only when no worker exists. A second init with
        // a live worker skips them and keeps the worker, but still registers the callback and
        // reruns initSDK.
        if (this.rtcmService == null) {
            ServerInfo serverInfo = aConfig.getServerInfo();
            OssConfig ossConfig = aConfig.getOssConfig();
            BdsFormat bdsFormat = aConfig.getBdsFormat();

            if (serverInfo != null) {
                int ret;
                if ((ret = JNIWrapper.setServerConfig(serverInfo.getOpenApiHost(), serverInfo.getOpenApiPort(),
                        serverInfo.getOssHost(), serverInfo.getOssPort())) < 0) {
                    // These setters run on the caller's thread before any worker exists. The first
                    // negative code aborts init with no worker created, so later calls get
                    // QXWZ_SDK_ERR_NOT_INITED. For example, if setOssConfig returns -16, init
                    // returns -16 and the BDS format is never applied.
                    return ret;
                }
            }

            if (ossConfig != null) {
                int ret;
                if ((ret = JNIWrapper.setOssConfig(ossConfig.getHeartbeatInterval(), ossConfig.getRetryInterval())) < 0) {
                    return ret;
                }
            }

            if (bdsFormat != null) {
                int ret;
                if ((ret = JNIWrapper.setBdsFormat(bdsFormat.getValue())) < 0) {
                    return ret;
                }
            }

            this.workerThread = new HandlerThread("rtcm_service");
            // The thread must be started before getLooper, which blocks until the thread's looper
            // is ready. The handler is assigned last, once it can take messages.
            this.workerThread.start();
            this.rtcmService = new RtcmService(this.workerThread.getLooper());
        }

        //set callback
        JNIWrapper.registerCallback(aConfig.getRtcmSDKCallback());

        // Callback registration above runs on every init call, on the caller's thread; initSDK
        // itself runs on the worker, with the account passed as msg.obj.
        AccountInfo account = aConfig.getAccountInfo();

        return invokeNativeMethodSync(this.rtcmService.obtainMessage(MSG_INIT, account), this.initLock);
    }

    @Override
    public int auth() {
        if (this.rtcmService == null) {
            return Constants.QXWZ_SDK_ERR_NOT_INITED;
        }

        return invokeNativeMethodSync(this.rtcmService.obtainMessage(MSG_AUTH), this.authLock);
    }

    @Override
    public int activate(int[] aCapIds, IRtcmSDKActivateCallback aCallback) {
        // Argument checks come before the initialization check, so a null argument yields
        // QXWZ_SDK_ERR_INVALID_PARAM even before init.
        if (aCapIds == null || aCallback == null) {
            return Constants.QXWZ_SDK_ERR_INVALID_PARAM;
        }

        if (this.rtcmService == null) {
            return Constants.QXWZ_SDK_ERR_NOT_INITED;
        }

        Message msg = this.rtcmService.obtainMessage(MSG_ACTIVATE, aCallback);
        Bundle data = new Bundle();
        // The array travels in the message's Bundle because obj already holds the callback.
        data.putIntArray("caps", aCapIds);
        msg.setData(data);

        return invokeNativeMethodSync(msg, this.activateLock);
    }

    @Override
    public int setCoordSys(int aCoordSysIndex, IRtcmSDKSetCoordCallback aCallback) {
        if (aCallback == null) {
            return Constants.QXWZ_SDK_ERR_INVALID_PARAM;
        }

        if (this.rtcmService == null) {
            return Constants.QXWZ_SDK_ERR_NOT_INITED;
        }

        Message msg = this.rtcmService.obtainMessage(MSG_SET_COORD);
        msg.arg1 = aCoordSysIndex;
        msg.obj = aCallback;

        return invokeNativeMethodSync(msg, this.setCoordLock);
    }

    public int getCoordSys(IRtcmSDKGetCoordSysCallback aCallback) {
        if (aCallback == null) {
            return Constants.QXWZ_SDK_ERR_INVALID_PARAM;
        }

        if (this.rtcmService == null) {
            return Constants.QXWZ_SDK_ERR_NOT_INITED;
        }

        Message msg = this.rtcmService.obtainMessage(MSG_GET_COORD);
        msg.obj = aCallback;

        return invokeNativeMethodSync(msg, this.getCoordLock);
    }

    public int start(int aSrvId) {
        if (this.rtcmService == null) {
            return Constants.QXWZ_SDK_ERR_NOT_INITED;
        }

        Message msg = this.rtcmService.obtainMessage(MSG_START, aSrvId);
        return invokeNativeMethodSync(msg, this.startLock);
    }

    public int stop(int aSrvId) {
        if (this.rtcmService == null) {
            return Constants.QXWZ_SDK_ERR_NOT_INITED;
        }

        Message msg = this.rtcmService.obtainMessage(MSG_STOP, aSrvId);
        return invokeNativeMethodSync(msg, this.stopLock);
    }

    public int sendGga(String aGgaNmea) {
        if (this.rtcmService == null) {
            return Constants.QXWZ_SDK_ERR_NOT_INITED;
        }

        Message msg = this.rtcmService.obtainMessage(MSG_SEND_GGA, aGgaNmea);

        return invokeNativeMethodSync(msg, this.sendGgaLock);
    }

    public int cleanup() {
        int ret = Constants.QXWZ_SDK_ERR_NOT_INITED;

        if (this.rtcmService != null) {
            Message msg = this.rtcmService.obtainMessage(MSG_CLEAN_UP);
            ret = invokeNativeMethodSync(msg, this.cleanupLock);
            // The worker is torn down only on success; after a failing cleanup the worker stays,
            // so cleanup can be retried and other calls remain available.
            if (ret == Constants.QXWZ_SDK_STAT_OK) {
                // Dropping queued messages and quitting the looper end the thread. Nulling both
                // fields makes later calls report QXWZ_SDK_ERR_NOT_INITED and lets the next init
                // apply configuration and start a new thread.
                this.rtcmService.removeCallbacksAndMessages(null);
                this.workerThread.quit();

                this.rtcmService = null;
                this.workerThread = null;
            }
            return ret;
        } else {
            return ret;
        }
    }

    public List<CapInfo> getCapsInfo() {
        // Calls native code directly on the caller's thread, without the worker and without an
        // initialization check.
        return JNIWrapper.getCapsInfo();
    }

    public final String getSDKVersion() {
        // Returns a fixed string rather than calling JNIWrapper.getSDKVersion.
        return "1.1.0";
    }
}
