/*
 * Keeps the newest full-screen interstitial for an Activity. Each loadAdWithCallback call builds a
 * fresh GMInterstitialFullAd for the given unit and starts its load with the callback held since
 * construction. The earlier object is simply replaced. getGMInterstitialFullAd and both print
 * methods act on the latest one, and the print methods throw NullPointerException before the first
 * load.
 */
package com.bp.sdk.helper;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

/**
 * Each load makes a new full-screen interstitial for the ad unit; the caller sets its listener
 * before showing it.
 */
public class AdInterstitialFullManager {
    private static final String TAG = "AdInterstitialFull";
    private final Activity mActivity;
    private final GMInterstitialFullAdLoadCallback mLoadCallback;
    private GMInterstitialFullAd mInterstitialFullAd;

    public AdInterstitialFullManager(Activity activity, GMInterstitialFullAdLoadCallback loadCallback) {
        mActivity = activity;
        mLoadCallback = loadCallback;
    }

    public void loadAdWithCallback(String adUnitId) {
        mInterstitialFullAd = new GMInterstitialFullAd(mActivity, adUnitId);
        mInterstitialFullAd.loadAd(mLoadCallback);
    }

    public GMInterstitialFullAd getGMInterstitialFullAd() {
        return mInterstitialFullAd;
    }

    public void printLoadAdInfo() {
        Log.d(TAG, "load ad infos: " + mInterstitialFullAd.getAdLoadInfoList());
    }

    public void printLoadFailAdnInfo() {
        // Logs the same list as printLoadAdInfo; only the label differs.
        Log.d(TAG, "load fail infos: " + mInterstitialFullAd.getAdLoadInfoList());
    }
}
