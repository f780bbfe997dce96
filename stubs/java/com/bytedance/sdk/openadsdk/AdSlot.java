// Stand-in for Pangle's AdSlot (com.bytedance.sdk.openadsdk, not served by any registry): an ad request.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    int adCount = 1;
    /** Size of a template (express) ad view, in dp. */
    float expressWidth;
    float expressHeight;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
