// Stand-in for the ad SDK's splash ad (the SDK is not rebuilt here): it serves no ad and answers
// its listener's onNoAD once, on the main thread, however many fetch calls it gets.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    private final SplashADListener listener;
    private boolean answered;

    public SplashAD(Activity activity, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchFullScreenAdOnly() {
        answerNoAd();
    }

    public void fetchFullScreenAndShowIn(ViewGroup container) {
        answerNoAd();
    }

    private void answerNoAd() {
        if (answered) return;
        answered = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(AdError.NO_AD, "no ad available"));
            }
        });
    }
}
