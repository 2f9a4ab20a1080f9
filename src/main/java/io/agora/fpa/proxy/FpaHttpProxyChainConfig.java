package io.agora.fpa.proxy;

/**
 * The proxy chains used by the http proxy service. Native code reads the fields by name.
 */
public class FpaHttpProxyChainConfig {
    /**
     * Ids of the proxy chains to use, must not be empty.
     */
    public int[] chainArray;
}
