// Stand-in for the Tencent GDT ad SDK (an ad service, not rebuilt): only the members this app calls.
package com.qq.e.ads.cfg;

public class VideoOption {
    public enum AutoPlayPolicy { WIFI }

    public static class Builder {
        public Builder setAutoPlayPolicy(AutoPlayPolicy policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
