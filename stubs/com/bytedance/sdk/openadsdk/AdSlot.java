// Stand-in for Pangle ads (com.bytedance.sdk.openadsdk), stand-in, not rebuilt: an ad service; the description of a requested ad.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    public static class Builder {
        /**
         * These setters ignore their arguments, unlike Pangle's builder, which records them.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
