package io.agora.fpa.proxy;

/**
 * The config used to start the fpa proxy service. Native code reads the fields by name.
 */
public class FpaProxyServiceConfig {
    /**
     * The app id, must not be empty.
     */
    public String appId;
}
