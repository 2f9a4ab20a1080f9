package io.agora.fpa.proxy;

import android.text.TextUtils;
import android.util.Log;

import io.agora.fpa.proxy.annotations.CalledByNative;

import java.lang.ref.WeakReference;

class FpaProxyServiceImpl {

    private static final String TAG = "FpaProxyServiceImpl";

    private static boolean libLoaded = false;
    private IFpaServiceListener mListener = null;
    private long mNativePtr = 0L;

    /**
     * Guarded by the class lock, so both libraries load at most once even if several threads reach
     * this together.
     */
    private static void loadSharedLibrary() {
        synchronized (FpaProxyServiceImpl.class) {
            if (!libLoaded) {
                System.loadLibrary("agora_fpa_service");
                System.loadLibrary("agora_fpa_sdk");
                libLoaded = true;
            }
        }
    }

    static {
        // Runs when the class is initialized, so the libraries are loaded before any native method
        // here can be called.
        loadSharedLibrary();
    }

    FpaProxyServiceImpl() {
        // A failed native setup is only logged. The object is still built, and later calls still
        // go to native code.
        if (nativeSetup() < 0) {
            Log.e(TAG, "Create native service instance failed");
        }
    }

    /**
     * Set the FpaProxyServiceListener to listen some SDK callback events.
     *
     * @param listener the IFpaServiceListener instance to listen callback events.
     */
    synchronized void setListener(IFpaServiceListener listener) {
        mListener = listener;
    }

    /**
     * Stop the fpa proxy service.
     */
    synchronized void stop() {
        // Native stop runs before the listener is cleared. mNativePtr is then zeroed, so
        // setParameters returns -1 afterwards without reaching native code.
        nativeStop();
        setListener(null);
        mNativePtr = 0L;
    }

    /**
     * Start fpa proxy service instance with FpaProxyServiceConfig.
     *
     * @param config params about the service must set see {@link FpaProxyServiceConfig}.
     *
     * @return
     * - >= 0: the native start result.
     * @throws RuntimeException if the config is null, its appId is empty, or the start fails.
     */
    synchronized int start(FpaProxyServiceConfig config) throws Exception {
        if (config == null) {
            throw new RuntimeException("must have a config instance");
        }
        if (TextUtils.isEmpty(config.appId)) {
            throw new RuntimeException("appId and token not empty");
        }

        // Native code gets only a weak reference, so it does not keep this instance alive.
        // Callbacks that arrive after it is collected are dropped.
        final int res = nativeServiceStart(new WeakReference<>(this), config);
        // A negative result becomes an exception, so any value returned is zero or more.
        if (res < 0) {
            throw new RuntimeException("start service failed");
        }
        return res;
    }

    /**
     * Set or update the proxy chain used to provide http proxy service.
     *
     * @param chainConfig proxy list to use.
     *
     * @return
     *        - 0: success.
     *        - < 0: failed.
     */
    synchronized int setOrUpdateHttpProxyChainConfig(FpaHttpProxyChainConfig chainConfig) {
        // A null chain or an empty chain array returns -1 without calling native code.
        if (chainConfig == null || chainConfig.chainArray.length <= 0) {
            return -1;
        }
        return nativeSetOrUpdateHttpProxyChainConfig(chainConfig);
    }

    /**
     *
     * Set service specific parameter.
     * @return
     * - 0: success.
     * < 0: failure.
     */
    synchronized int setParameters(String parameters) {
        if (mNativePtr == 0L) {
            return -1;
        }
        return nativeSetParameters(parameters);
    }

    /**
     * Get http proxy port to use.
     *
     * @return
     * - The port to use.
     */
    synchronized int getHttpProxyPort() {
        return nativeGetHttpProxyPort();
    }

    /**
     * Get transparent proxy port based on proxy configuration.
     *
     * @param ipFamily host ipFamily to use.
     * @param dstHost host to accelerate. Can be IP or domain.
     * @param dstPort the port to access.
     * @param enableUdpProxy enable udp acceleration or not.
     *
     * @return
     * - The port to use.
     */
    synchronized int getTransparentProxyPort(int ipFamily, String dstHost, int dstPort,
                                             boolean enableUdpProxy) {
        return nativeGetTransparentProxyPort(ipFamily, dstHost, dstPort, enableUdpProxy);
    }

    /**
     * Get the diagnosis information for current service instance.
     *
     * @return
     * - A `FpaProxyServiceDiagnosisInfo` instance.
     */
    synchronized FpaProxyServiceDiagnosisInfo getDiagnosisInfo() {
        return nativeGetDiagnosisInfo();
    }

    /**
     * Get the SDK build information.
     *
     * @return -The build information.
     */
    static String getSdkBuildInfo() {
        return nativeGetSDKBuildInfo();
    }

    /**
     * Get the SDK version.
     *
     * @return -The version information.
     */
    static String getSdkVersion() {
        return nativeGetSDKVersion();
    }

    private native int nativeSetup();
    private native int nativeStop();
    private native int nativeServiceStart(WeakReference<FpaProxyServiceImpl> weakRef, FpaProxyServiceConfig config);
    private native int nativeSetOrUpdateHttpProxyChainConfig(FpaHttpProxyChainConfig chainConfig);
    private native int nativeSetParameters(String parameters);
    private native int nativeGetHttpProxyPort();
    private native int nativeGetTransparentProxyPort(int ipFamily, String dstHost, int dstPort,
                                                     boolean enableUdpProxy);
    private native FpaProxyServiceDiagnosisInfo nativeGetDiagnosisInfo();
    private static native String nativeGetSDKBuildInfo();
    private static native String nativeGetSDKVersion();

    // Callback Events.
    @CalledByNative
    private static void handleOnConnected(WeakReference<FpaProxyServiceImpl> weakRef,
                                          FpaProxyConnectionInfo proxyInfo) {
        FpaProxyServiceImpl service;
        // Returns quietly when native code passes no reference or the instance has already been
        // collected. The other callbacks below follow the same rule.
        if (weakRef == null || (service = weakRef.get()) == null) {
            return;
        }

        // Read once into a local, so a concurrent setListener(null) cannot clear it between the
        // null check and the call.
        IFpaServiceListener listener = service.mListener;
        if (listener != null) {
            listener.onConnected(proxyInfo);
        }
    }

    @CalledByNative
    private static void handleOnAccelerationSuccess(WeakReference<FpaProxyServiceImpl> weakRef,
                                                    FpaProxyConnectionInfo proxyInfo) {
        FpaProxyServiceImpl service;
        if (weakRef == null || (service = weakRef.get()) == null) {
            return;
        }

        IFpaServiceListener listener = service.mListener;
        if (listener != null) {
            listener.onAccelerationSuccess(proxyInfo);
        }
    }

    @CalledByNative
    private static void handleOnConnectionFailed(WeakReference<FpaProxyServiceImpl> weakRef,
                                                 FpaProxyConnectionInfo proxyInfo,
                                                 int reason) {
        FpaProxyServiceImpl service;
        if (weakRef == null || (service = weakRef.get()) == null) {
            return;
        }

        IFpaServiceListener listener = service.mListener;
        if (listener != null) {
            // The raw native reason code goes through FailedReason.create before the listener sees
            // it.
            listener.onConnectionFailed(proxyInfo, FailedReason.create(reason));
        }
    }

    @CalledByNative
    private static void handleOnDisconnectedAndFallback(WeakReference<FpaProxyServiceImpl> weakRef,
                                                        FpaProxyConnectionInfo proxyInfo,
                                                        int reason) {
        FpaProxyServiceImpl service;
        if (weakRef == null || (service = weakRef.get()) == null) {
            return;
        }

        IFpaServiceListener listener = service.mListener;
        if (listener != null) {
            listener.onDisconnectedAndFallback(proxyInfo, FailedReason.create(reason));
        }
    }
}
