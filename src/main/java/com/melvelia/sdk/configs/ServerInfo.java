/*
 * Holds the host and port for the open API server and for the OSS server. build requires both
 * hosts to be non-null and both ports to be above zero. The instance reads through its builder, as
 * the sibling configs do.
 */
package com.melvelia.sdk.configs;

public final class ServerInfo {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The host of open api server
     */
    public String getOpenApiHost() {
        return builder.openApiHost;
    }

    /**
     * The port of open api server
     */
    public int getOpenApiPort() {
        return builder.openApiPort;
    }

    /**
     * The host of oss server
     */
    public String getOssHost() {
        return builder.ossHost;
    }

    /**
     * The port of oss server
     */
    public int getOssPort() {
        return builder.ossPort;
    }

    private ServerInfo(Builder builder) {
        this.builder = builder;
    }

    private Builder builder;

    public static final class Builder {

        private String openApiHost;
        /**
         * Ports start at 0, so an unset port always fails the positive check in build.
         */
        private int openApiPort;
        private String ossHost;
        private int ossPort;

        private Builder() {
        }

        public Builder setOpenApiHost(String openApiHost) {
            this.openApiHost = openApiHost;
            return this;
        }

        public Builder setOpenApiPort(int openApiPort) {
            this.openApiPort = openApiPort;
            return this;
        }

        public Builder setOssHost(String ossHost) {
            this.ossHost = ossHost;
            return this;
        }

        public Builder setOssPort(int ossPort) {
            this.ossPort = ossPort;
            return this;
        }

        /**
         * Checks run in the order open API host, open API port, OSS host, OSS port, and the first
         * failure is the one reported. Hosts are only tested for null, so an empty host passes.
         * Ports only need to be above zero.
         */
        public ServerInfo build() {
            if (openApiHost == null) {
                throw new RuntimeException("OpenApi host must be set!");
            }
            if (openApiPort <= 0) {
                throw new RuntimeException("OpenApi port must be a positive integer!");
            }
            if (ossHost == null) {
                throw new RuntimeException("Oss host must be set!");
            }
            if (ossPort <= 0) {
                throw new RuntimeException("Oss port must be a positive integer!");
            }

            return new ServerInfo(this);
        }

    }
}
