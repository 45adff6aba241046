/*
 * Keeps the newest banner ad for an Activity. Each loadAdWithCallback call builds a fresh
 * GMBannerAd for the given unit, sets the listener held since construction, and then starts the
 * load with the held callback, so every new banner reports to the same two handlers. The earlier
 * object is simply replaced. getBannerAd and the print methods act on the latest one, and the
 * print methods throw NullPointerException if no load has run yet.
 */
package com.bp.sdk.helper;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;

/**
 * Each load makes a new banner for the ad unit, with the listener given here.
 */
public class AdBannerManager {
    private static final String TAG = "AdBannerManager";
    private final Activity mActivity;
    private final GMBannerAdLoadCallback mLoadCallback;
    private final GMBannerAdListener mAdListener;
    private GMBannerAd mBannerAd;

    /**
     * @param extra not used: its one caller passes null.
     */
    public AdBannerManager(Activity activity, GMBannerAdLoadCallback loadCallback,
                           GMBannerAdListener adListener, Object extra) {
        mActivity = activity;
        mLoadCallback = loadCallback;
        mAdListener = adListener;
    }

    public void loadAdWithCallback(String adUnitId) {
        mBannerAd = new GMBannerAd(mActivity, adUnitId);
        mBannerAd.setAdBannerListener(mAdListener);
        mBannerAd.loadAd(mLoadCallback);
    }

    public GMBannerAd getBannerAd() {
        return mBannerAd;
    }

    public void printLoadAdInfo() {
        Log.d(TAG, "load ad infos: " + mBannerAd.getAdLoadInfoList());
    }

    public void printLoadFailAdnInfo() {
        // Logs the same list as printLoadAdInfo; only the label differs.
        Log.d(TAG, "load fail infos: " + mBannerAd.getAdLoadInfoList());
    }

    public void printShowAdInfo() {
        Log.d(TAG, "show ad infos: " + mBannerAd.getAdLoadInfoList());
    }
}
