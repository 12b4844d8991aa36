/*
 * Stand-in for the Appodeal ad SDK, which no registry here serves. It keeps the calls the app
 * makes and loads no ad: isLoaded is always false and show shows nothing. The rewarded video
 * callbacks are kept, as the SDK keeps them to report on a video.
 */
package com.appodeal.ads;

import android.app.Activity;

public final class Appodeal {
    public static final int BANNER_VIEW = 64;
    public static final int REWARDED_VIDEO = 128;
    public static final int NATIVE = 512;

    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    private Appodeal() {
    }

    public static void initialize(Activity activity, String key, int adTypes) {
    }

    public static boolean show(Activity activity, int adTypes) {
        return false;
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    public static void setAutoCache(int adTypes, boolean autoCache) {
    }

    public static void cache(Activity activity, int adTypes) {
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    public static void setBannerViewId(int viewId) {
    }
}
