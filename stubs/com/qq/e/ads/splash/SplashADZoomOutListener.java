// Stand-in for the ad SDK's zoom-out splash listener (the SDK is not rebuilt here).
package com.qq.e.ads.splash;

public interface SplashADZoomOutListener extends SplashADListener {
    void onZoomOut();

    void onZoomOutPlayFinish();

    boolean isSupportZoomOut();
}
