// Stand-in for the closed Kuaishou ad SDK (com.kwad.sdk.api): only the members this app calls.
package com.kwad.sdk.api;

import java.util.Collections;
import java.util.List;

/** Every request fills: one ad, priced from the scene's position id, delivered on the main thread. */
public final class KsLoadManager {
    KsLoadManager() {
    }

    private static int ecpm(KsScene scene) {
        return StandIn.ecpmOf(String.valueOf(scene.posId));
    }

    /**
     * Unlike the real loader, this never calls onError or onRequestResult and ignores the scene's
     * ad count, so a scene built with adNum(3) still gets one ad.
     */
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        KsInterstitialAd ad = new KsInterstitialAd(ecpm(scene));
        StandIn.post(() -> listener.onInterstitialAdLoad(Collections.singletonList(ad)));
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        KsFeedAd ad = new KsFeedAd(ecpm(scene));
        StandIn.post(() -> listener.onFeedAdLoad(Collections.singletonList(ad)));
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        KsFullScreenVideoAd ad = new KsFullScreenVideoAd(ecpm(scene));
        StandIn.post(() -> listener.onFullScreenVideoAdLoad(Collections.singletonList(ad)));
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        KsRewardVideoAd ad = new KsRewardVideoAd(ecpm(scene));
        StandIn.post(() -> listener.onRewardVideoAdLoad(Collections.singletonList(ad)));
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        KsSplashScreenAd ad = new KsSplashScreenAd(ecpm(scene));
        StandIn.post(() -> listener.onSplashScreenAdLoad(ad));
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }
}
