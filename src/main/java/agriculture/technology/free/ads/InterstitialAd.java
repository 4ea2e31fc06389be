/*
 * Wraps one interstitial ad through a load, ready and show cycle. loadAd stores the activity, then
 * creates, configures and loads a fresh ad. The listener marks the ad ready on receipt, and showAd
 * displays it only then. Closing an ad releases it and immediately loads the next one, so a later
 * showAd can succeed; release drops the current ad without reloading.
 */
package agriculture.technology.free.ads;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

public class InterstitialAd {


    // 广告位id
    private String getPosId() {
        return "YOUR_INTERSTITIAL_POS_ID";
    }
    // 视频播放的最短时长
    private int getMinDuration() {
        return 1;
    }
    // 视频播放的最长时长
    private int getMaxDuration() {
        return 30;
    }
    // 是否已经接收到广告
    private boolean adReady;
    private UnifiedInterstitialAD ad;
    /**
     * Kept so that showAd and the reload after closing use the same activity that loadAd received.
     */
    private Activity activity;

    // 广告已接收时展示
    public void showAd() {
        // Does nothing before onADReceive or after release, since both leave adReady false or ad
        // null.
        if (adReady && ad != null) {
            ad.show(activity);
        }
    }

    public void loadAd(Activity activity) {
        this.activity = activity;
        // The activity is stored before the null check, so a null call still replaces the saved
        // one while loading nothing.
        if (activity == null) return;
        ad = createAd();
        // createAd must run before configureVideo, which sets options on the ad field that
        // createAd assigns.
        configureVideo();
        ad.loadAD();
    }

    public void release() {
        if (ad != null) {
            // Clearing adReady first keeps showAd from reaching a destroyed ad.
            adReady = false;
            ad.destroy();
            ad = null;
        }
    }

    private UnifiedInterstitialADListener getAdListener() {
        return new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // From here on, showAd can display this ad.
                adReady = true;
                // 视频类广告设置媒体监听
                if (ad.getAdPatternType() == 2) {
                    ad.setMediaListener(new UnifiedInterstitialMediaListener() {
                        @Override
                        public void onVideoInit() {

                        }

                        @Override
                        public void onVideoLoading() {

                        }

                        @Override
                        public void onVideoReady(long videoDuration) {

                        }

                        @Override
                        public void onVideoStart() {

                        }

                        @Override
                        public void onVideoPause() {

                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onVideoError(AdError error) {

                        }

                        @Override
                        public void onVideoPageOpen() {

                        }

                        @Override
                        public void onVideoPageClose() {

                        }
                    });
                }
            }

            @Override
            public void onNoAD(AdError adError) {
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                // Release then reload: the closed ad is destroyed and a new one starts loading
                // with the saved activity, so the next showAd waits for its receipt.
                release();
                loadAd(activity);
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onVideoCached() {

            }
        };
    }

    private UnifiedInterstitialAD createAd() {
        String posId = getPosId();
        // The new ad is not received yet, so showAd waits for its onADReceive.
        adReady = false;
        // Any previous ad is closed and destroyed before the replacement is built.
        if (ad != null) {
            ad.close();
            ad.destroy();
            ad = null;
        }
        // The new ad is both stored in the field and returned.
        return ad =  new UnifiedInterstitialAD(activity, posId, getAdListener());
    }

    // 视频广告配置
    private void configureVideo() {
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.build();
        VideoOption videoOption = builder
                .setAutoPlayMuted(true) // 自动播放时静音
                .setAutoPlayPolicy(0)// 设置视频自动播放策略
                .setDetailPageMuted(true) // 进入详情页面时静音
                .build();
        // Video options and duration limits are applied before loadAD, which loadAd calls right
        // after this.
        ad.setVideoOption(videoOption);
        ad.setMinVideoDuration(getMinDuration()); // 设置视频类广告的最小视频时长
        ad.setMaxVideoDuration(getMaxDuration()); // 设置视频类广告的最大视频时长
    }
}
