// Stand-in for the Xianwan offer-wall page settings (com.xianwan.sdklibrary.helper.XWADPageConfig, not served by
// any registry).
package com.xianwan.sdklibrary.helper;

public class XWADPageConfig {
    public final String userId;
    /** 0 the offer list, 1 one offer (advertID). */
    public int pageType;
    public String msaOAID;
    public String advertID;

    private XWADPageConfig(String userId) {
        this.userId = userId;
    }

    public static class Builder {
        private final XWADPageConfig config;

        public Builder(String userId) {
            config = new XWADPageConfig(userId);
        }

        public Builder pageType(int pageType) {
            config.pageType = pageType;
            return this;
        }

        public Builder msaOAID(String msaOAID) {
            config.msaOAID = msaOAID;
            return this;
        }

        public Builder advertID(String advertID) {
            config.advertID = advertID;
            return this;
        }

        public XWADPageConfig build() {
            return config;
        }
    }
}
