/*
 * Stand-in for the ad wrapper library's configuration: no ad ever fills.
 * Holds what the app hands to VellaRiaAd.init.
 */
package com.vellaria.ad.manager;

import android.content.Context;

import com.vellaria.ad.util.RateLimiter;

public final class Configuration {

    final Context context;
    final String fbBidIntersId;
    final RateLimiter rateLimiter;
    /**
     * Ad settings from remote config, as the JSON text RemoteConfig.getAdConfig() returns.
     */
    final String adRemoteConfig;
    final boolean isNoAd;

    private Configuration(Builder builder) {
        this.context = builder.context;
        this.fbBidIntersId = builder.fbBidIntersId;
        this.rateLimiter = builder.rateLimiter;
        this.adRemoteConfig = builder.adRemoteConfig;
        this.isNoAd = builder.isNoAd;
    }

    public static final class Builder {
        private Context context;
        private String fbBidIntersId;
        private RateLimiter rateLimiter;
        private String adRemoteConfig;
        private boolean isNoAd;

        public Builder() {
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder fbBidIntersId(String fbBidIntersId) {
            this.fbBidIntersId = fbBidIntersId;
            return this;
        }

        public Builder rateLimiter(RateLimiter rateLimiter) {
            this.rateLimiter = rateLimiter;
            return this;
        }

        public Builder adRemoteConfig(String adRemoteConfig) {
            this.adRemoteConfig = adRemoteConfig;
            return this;
        }

        /**
         * True blocks every ad (paid users).
         */
        public Builder isNoAd(boolean isNoAd) {
            this.isNoAd = isNoAd;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
