// Stand-in for Pangle's TTAdConfig (com.bytedance.sdk.openadsdk, not served by any registry): the SDK settings,
// which the stand-in does not need, so the builder takes them and keeps none.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
