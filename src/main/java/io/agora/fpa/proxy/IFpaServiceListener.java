package io.agora.fpa.proxy;

/**
 * The IFpaServiceListener interface.
 */
public interface IFpaServiceListener {

    /**
     * Occurs when the agora fpa proxy service connected to proxy host.
     *
     * @param connectionInfo The detailed connection information.
     */
    default void onConnected(FpaProxyConnectionInfo connectionInfo) {

    }

    /**
     * Occurs when the agora fpa proxy service acceleration success
     *
     * @param connectionInfo The detailed connection information.
     */
    default void onAccelerationSuccess(FpaProxyConnectionInfo connectionInfo) {

    }

    /**
     * Occurs when the agora fpa proxy service connect to proxy host failed.
     *
     * @param connectionInfo The detailed connection information.
     * @param reason The reason of connect failed.
     */
    default void onConnectionFailed(FpaProxyConnectionInfo connectionInfo, FailedReason reason) {

    }

    /**
     * Occurs when the agora fpa proxy service disconnect and fallback to real access.
     *
     * @param connectionInfo The detailed connection information.
     * @param reason The reason of disconnection & fallback.
     */
    default void onDisconnectedAndFallback(FpaProxyConnectionInfo connectionInfo,
                                           FailedReason reason) {

    }
}
