// Stand-in for the ad SDK's interstitial ad (the SDK is not rebuilt here): it serves no ad, answers
// each load with onNoAD on the main thread, and has no video to apply options to.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {

    /** Pattern types 2 and up are video ads; with no ad there is no pattern. */
    public static final int NO_PATTERN = 0;

    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(AdError.NO_AD, "no ad available"));
            }
        });
    }

    /** With no ad received there is nothing to show. */
    public void show(Activity activity) {
    }

    public void close() {
    }

    public void destroy() {
    }

    public int getAdPatternType() {
        return NO_PATTERN;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public void setVideoOption(VideoOption videoOption) {
    }

    public void setMinVideoDuration(int seconds) {
    }

    public void setMaxVideoDuration(int seconds) {
    }
}
