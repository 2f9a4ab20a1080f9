/*
 * Groups the account info, callback, server info, OSS settings and BDS format that the SDK is
 * configured with. Only the account info and the callback are required by build. Server info, OSS
 * config and format may stay unset, and their getters then return null. Each getter reads from the
 * retained builder, so the values come from that builder.
 */
package com.melvelia.sdk.configs;

import com.melvelia.sdk.core.IRtcmSDKCallback;
import com.melvelia.sdk.types.BdsFormat;

public class SDKConfig {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Account info
     */
    public AccountInfo getAccountInfo() {
        return builder.accountInfo;
    }

    /**
     * SDK callback
     */
    public IRtcmSDKCallback getRtcmSDKCallback() {
        return builder.callback;
    }

    /**
     * Server info, including open api host, port,etc.
     */
    public ServerInfo getServerInfo() {
        return builder.serverInfo;
    }

    /**
     * Oss configs, including heartbeat interval, retry interval, etc
     */
    public OssConfig getOssConfig() {
        return builder.ossConfig;
    }

    public BdsFormat getBdsFormat() {
        return builder.bdsFormat;
    }

    private SDKConfig(Builder builder) {
        this.builder = builder;
    }

    /**
     * Shared with the Builder, so setter calls made after build still show through these getters.
     */
    private Builder builder;

    public static final class Builder {

        private AccountInfo accountInfo;
        private IRtcmSDKCallback callback;
        private OssConfig ossConfig;
        private ServerInfo serverInfo;
        private BdsFormat bdsFormat;

        private Builder() {
        }

        public Builder setAccountInfo(AccountInfo accountInfo) {
            this.accountInfo = accountInfo;
            return this;
        }

        public Builder setRtcmSDKCallback(IRtcmSDKCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setServerInfo(ServerInfo serverInfo) {
            this.serverInfo = serverInfo;
            return this;
        }

        public Builder setOssConfig(OssConfig ossConfig) {
            this.ossConfig = ossConfig;
            return this;
        }

        public Builder setBdsFormat(BdsFormat bdsFormat) {
            this.bdsFormat = bdsFormat;
            return this;
        }

        /**
         * Only the account info and the callback are checked here. A config with no server info or
         * OSS settings still builds, and code that reads them must allow for null.
         */
        public SDKConfig build() {
            if (accountInfo == null) {
                throw new RuntimeException("Account Info must be set!");
            }
            if (callback == null) {
                throw new RuntimeException("Rtcm sdk callback must be set!");
            }

            return new SDKConfig(this);
        }
    }

}
