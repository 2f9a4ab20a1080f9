/*
 * Static native bindings into the SDK's shared libraries, which the static block loads when the
 * class is first initialized. Callback objects passed in are handed to native code, which reports
 * results through them later. The manager calls setServerConfig, setOssConfig, setBdsFormat,
 * registerCallback and getCapsInfo on the caller's thread and the rest on its worker thread.
 */
package com.melvelia.sdk.core;

import java.util.List;

public class JNIWrapper {

    static {
        // If either library fails to load, class initialization fails and none of the native
        // methods here can be called.
        System.loadLibrary("qxwz_sdk_core");
        System.loadLibrary("sdk_core_jni");
    }

    public static native int initSDK(int keyType, String key, String secret,
                                     String deviceId, String deviceType);

    public static native int setServerConfig(String ipAddress, int port, String ossDomain, int ossPort);

    public static native int setOssConfig(int serOssConnTimeOut, int serOssAuthRetryTime);

    public static native int setBdsFormat(int format);

    public static native int auth();

    public static native int activate(int[] caps, IRtcmSDKActivateCallback callback);

    public static native int setCoordSys(int coordSysIndex, IRtcmSDKSetCoordCallback callback);

    public static native int getCoordSys(IRtcmSDKGetCoordSysCallback callback);

    public static native int start(int capsId);

    public static native int stop(int capsId);

    public static native int sendGga(String gga);

    public static native int cleanUpSDK();

    public static native String getSDKVersion();

    public static native String getBuildInfo();

    public static native List<CapInfo> getCapsInfo();

    public static native void registerCallback(IRtcmSDKCallback callback);

}
