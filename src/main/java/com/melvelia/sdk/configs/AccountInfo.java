/*
 * Holds the key type, key, secret, device id and device type for an account. Instances come only
 * from Builder.build, which rejects any field left null. The instance keeps the builder itself
 * rather than copies of its fields, and every getter reads through that reference.
 */
package com.melvelia.sdk.configs;

import com.melvelia.sdk.types.KeyType;

public final class AccountInfo {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The type of key
     */
    public KeyType getKeyType() {
        return builder.keyType;
    }

    public String getKey() {
        return builder.key;
    }

    public String getSecret() {
        return builder.secret;
    }

    /**
     * ID of the device
     */
    public String getDeviceId() {
        return builder.deviceId;
    }

    /**
     * Type of the device
     */
    public String getDeviceType() {
        return builder.deviceType;
    }

    /**
     * Storing the builder means a later setter call on the same builder also changes what this
     * instance's getters return.
     */
    private AccountInfo(Builder builder) {
        this.builder = builder;
    }

    private Builder builder;

    public static final class Builder {

        private KeyType keyType;
        private String key;
        private String secret;
        private String deviceId;
        private String deviceType;

        /**
         * A private constructor leaves the static builder() as the only way to get a Builder.
         */
        private Builder() {
        }

        public Builder setKeyType(KeyType keyType) {
            this.keyType = keyType;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder setDeviceType(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        /**
         * The fields are checked in declaration order, so the first null one names the exception.
         * Only null is tested, so an empty key or secret still builds.
         */
        public AccountInfo build() {
            if (keyType == null) {
                throw new RuntimeException("Key type must be set!");
            }
            if (key == null) {
                throw new RuntimeException("Key must be set!");
            }
            if (secret == null) {
                throw new RuntimeException("Secret must be set!");
            }
            if (deviceId == null) {
                throw new RuntimeException("Device id must be set!");
            }
            if (deviceType == null) {
                throw new RuntimeException("Device type must be set!");
            }

            return new AccountInfo(this);
        }

    }

}
