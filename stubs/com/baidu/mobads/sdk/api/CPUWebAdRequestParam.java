package com.baidu.mobads.sdk.api;

/**
 * Stand-in for Baidu's content and ad SDK, which no registry serves: what a content request asks
 * for.
 */
public class CPUWebAdRequestParam {

    private final String customUserId;

    private CPUWebAdRequestParam(Builder builder) {
        customUserId = builder.customUserId;
    }

    public String getCustomUserId() {
        return customUserId;
    }

    public static class Builder {
        private String customUserId;

        /**
         * This stub drops font size, dark mode and city, which Baidu's builder sends with the
         * request.
         */
        public Builder setLpFontSize(CpuLpFontSize fontSize) {
            return this;
        }

        public Builder setLpDarkMode(boolean darkMode) {
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            return this;
        }

        public Builder setCustomUserId(String userId) {
            customUserId = userId;
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam(this);
        }
    }
}
