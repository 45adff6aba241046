/*
 * Holds the splash setup fixed at construction (the forceLoadBottom flag, the load callback and
 * the listener) and applies it to a fresh GMSplashAd on each loadSplashAd call: first the
 * listener, then loadAd with the flag and the callback. The earlier object is replaced.
 * getSplashAd returns the latest one, and printInfo logs its load infos but throws
 * NullPointerException before the first load.
 */
package com.bp.sdk.helper;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;

/**
 * Each load makes a new splash ad for the ad unit, with the listener given here.
 */
public class AdSplashManager {
    private static final String TAG = "AdSplashManager";
    private final Activity mActivity;
    /**
     * Passed unchanged to every loadAd call; nothing else here reads it.
     */
    private final boolean mForceLoadBottom;
    private final GMSplashAdLoadCallback mLoadCallback;
    private final GMSplashAdListener mAdListener;
    private GMSplashAd mSplashAd;

    public AdSplashManager(Activity activity, boolean forceLoadBottom, GMSplashAdLoadCallback loadCallback,
                           GMSplashAdListener adListener) {
        mActivity = activity;
        mForceLoadBottom = forceLoadBottom;
        mLoadCallback = loadCallback;
        mAdListener = adListener;
    }

    public void loadSplashAd(String adUnitId) {
        mSplashAd = new GMSplashAd(mActivity, adUnitId);
        mSplashAd.setAdSplashListener(mAdListener);
        mSplashAd.loadAd(mForceLoadBottom, mLoadCallback);
    }

    public GMSplashAd getSplashAd() {
        return mSplashAd;
    }

    public void printInfo() {
        Log.d(TAG, "ad infos: " + mSplashAd.getAdLoadInfoList());
    }
}
