// Stand-in for the vivo ad SDK (an ad service, not served here): one ad position's settings.
package com.vivo.mobilead.unified.base;

/**
 * Builder fills one AdParams in place; build() returns that same object, so later setter calls
 * still change it, and only the position id is readable.
 */
public class AdParams {

    private final String positionId;
    private String wxAppid;
    private int fetchTimeout;
    private int splashOrientation;
    private int refreshIntervalSeconds;
    private int videoPolicy;
    private int nativeExpressHeight;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public static class Builder {
        private final AdParams params;

        public Builder(String positionId) {
            params = new AdParams(positionId);
        }

        public Builder setWxAppid(String wxAppid) {
            params.wxAppid = wxAppid;
            return this;
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            params.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setSplashOrientation(int splashOrientation) {
            params.splashOrientation = splashOrientation;
            return this;
        }

        public Builder setRefreshIntervalSeconds(int refreshIntervalSeconds) {
            params.refreshIntervalSeconds = refreshIntervalSeconds;
            return this;
        }

        public Builder setVideoPolicy(int videoPolicy) {
            params.videoPolicy = videoPolicy;
            return this;
        }

        public Builder setNativeExpressHegiht(int nativeExpressHeight) {
            params.nativeExpressHeight = nativeExpressHeight;
            return this;
        }

        public AdParams build() {
            return params;
        }
    }
}
