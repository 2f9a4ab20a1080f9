package io.agora.fpa.proxy;

/**
 * Connection information passed from native code to the IFpaServiceListener callbacks.
 */
public class FpaProxyConnectionInfo {
}
