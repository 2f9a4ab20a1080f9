/*
 * Holds the heartbeat and retry intervals. build accepts them only when both are above zero. Like
 * the other configs, the instance reads its values through the builder it was built from.
 */
package com.melvelia.sdk.configs;

public final class OssConfig {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The interval of sending heartbeats
     */
    public int getHeartbeatInterval() {
        return builder.heartbeatInterval;
    }

    /**
     * The interval between retries
     */
    public int getRetryInterval() {
        return builder.retryInterval;
    }

    private OssConfig(Builder builder) {
        this.builder = builder;
    }

    private Builder builder;

    public static final class Builder {

        /**
         * Both ints start at 0, so leaving either setter uncalled makes build throw.
         */
        private int heartbeatInterval;
        private int retryInterval;

        private Builder() {
        }

        public Builder setHeartbeatInterval(int heartbeatInterval) {
            this.heartbeatInterval = heartbeatInterval;
            return this;
        }

        public Builder setRetryInterval(int retryInterval) {
            this.retryInterval = retryInterval;
            return this;
        }

        /**
         * A value of 1 passes and 0 or any negative value fails, with the heartbeat interval
         * checked first.
         */
        public OssConfig build() {
            if (heartbeatInterval <= 0) {
                throw new RuntimeException("Heartbeat interval must be a positive value!");
            }
            if (retryInterval <= 0) {
                throw new RuntimeException("Retry interval must be a positive!");
            }

            return new OssConfig(this);
        }

    }
}
