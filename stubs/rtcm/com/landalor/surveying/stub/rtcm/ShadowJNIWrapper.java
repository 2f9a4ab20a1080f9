// Stand-in for the RTK correction SDK's native core (libqxwz_sdk_core, libsdk_core_jni), which signs the account
// in to a paid correction service: a Robolectric shadow of JNIWrapper (registered in robolectric.properties, its
// package instrumented) that answers each native call so the SDK's Java layer runs, and always refuses the
// account. initSDK takes a well-formed account; auth answers onAuth(QXWZ_SDK_ERR_INVAL_KEY) with no caps; every
// call that needs an authorised account returns QXWZ_SDK_ERR_NOT_AUTHED; cleanUpSDK lets initSDK run again.
package com.landalor.surveying.stub.rtcm;

import com.melvelia.sdk.core.CapInfo;
import com.melvelia.sdk.core.Constants;
import com.melvelia.sdk.core.IRtcmSDKActivateCallback;
import com.melvelia.sdk.core.IRtcmSDKCallback;
import com.melvelia.sdk.core.IRtcmSDKGetCoordSysCallback;
import com.melvelia.sdk.core.IRtcmSDKSetCoordCallback;
import com.melvelia.sdk.core.JNIWrapper;
import com.melvelia.sdk.types.KeyType;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JNIWrapper.class)
public class ShadowJNIWrapper {
    private static volatile IRtcmSDKCallback callback;
    private static volatile boolean inited;

    /** No native library to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static int initSDK(int keyType, String key, String secret, String deviceId, String deviceType) {
        if (inited) return Constants.QXWZ_SDK_ERR_ALREADY_INITED;
        if (keyType != KeyType.QXWZ_SDK_KEY_TYPE_AK.getValue() || empty(key) || empty(secret) || empty(deviceId) || empty(deviceType)) {
            return Constants.QXWZ_SDK_ERR_INVALID_PARAM;
        }
        inited = true;
        return Constants.QXWZ_SDK_STAT_OK;
    }

    @Implementation
    protected static int setServerConfig(String ipAddress, int port, String ossDomain, int ossPort) {
        return Constants.QXWZ_SDK_STAT_OK;
    }

    @Implementation
    protected static int setOssConfig(int serOssConnTimeOut, int serOssAuthRetryTime) {
        return Constants.QXWZ_SDK_STAT_OK;
    }

    @Implementation
    protected static int setBdsFormat(int format) {
        return Constants.QXWZ_SDK_STAT_OK;
    }

    /** The account is refused: no key is valid for this stand-in. */
    @Implementation
    protected static int auth() {
        if (!inited) return Constants.QXWZ_SDK_ERR_NOT_INITED;
        IRtcmSDKCallback cb = callback;
        if (cb != null) cb.onAuth(Constants.QXWZ_SDK_ERR_INVAL_KEY, new ArrayList<>());
        return Constants.QXWZ_SDK_STAT_OK;
    }

    private static int notAuthed() {
        return inited ? Constants.QXWZ_SDK_ERR_NOT_AUTHED : Constants.QXWZ_SDK_ERR_NOT_INITED;
    }

    @Implementation
    protected static int activate(int[] caps, IRtcmSDKActivateCallback cb) {
        return notAuthed();
    }

    @Implementation
    protected static int setCoordSys(int coordSysIndex, IRtcmSDKSetCoordCallback cb) {
        return notAuthed();
    }

    @Implementation
    protected static int getCoordSys(IRtcmSDKGetCoordSysCallback cb) {
        return notAuthed();
    }

    @Implementation
    protected static int start(int capsId) {
        return notAuthed();
    }

    @Implementation
    protected static int stop(int capsId) {
        return notAuthed();
    }

    @Implementation
    protected static int sendGga(String gga) {
        return notAuthed();
    }

    @Implementation
    protected static int cleanUpSDK() {
        inited = false;
        return Constants.QXWZ_SDK_STAT_OK;
    }

    @Implementation
    protected static String getSDKVersion() {
        return "stand-in";
    }

    @Implementation
    protected static String getBuildInfo() {
        return "stand-in for the native core: refuses every account";
    }

    @Implementation
    protected static List<CapInfo> getCapsInfo() {
        return new ArrayList<>();
    }

    @Implementation
    protected static void registerCallback(IRtcmSDKCallback cb) {
        callback = cb;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
