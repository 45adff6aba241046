package com.bp.sdk.helper;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

/**
 * Each load makes a new reward video for the ad unit; the caller sets its listener before showing
 * it.
 */
public class AdRewardManager {
    private static final String TAG = "AdRewardManager";
    private final Activity mActivity;
    private final GMRewardedAdLoadCallback mLoadCallback;
    /**
     * Null until the first load; each load replaces it, so getGMRewardAd gives the latest.
     */
    private GMRewardAd mGMRewardAd;

    public AdRewardManager(Activity activity, GMRewardedAdLoadCallback loadCallback) {
        mActivity = activity;
        mLoadCallback = loadCallback;
    }

    /**
     * @param orientation the orientation asked for: 1 vertical, 2 horizontal.
     */
    public void loadAdWithCallback(String adUnitId, int orientation) {
        mGMRewardAd = new GMRewardAd(mActivity, adUnitId);
        // The orientation goes to the SDK as given; nothing here keeps it to 1 or 2.
        mGMRewardAd.loadAd(orientation, mLoadCallback);
    }

    public GMRewardAd getGMRewardAd() {
        return mGMRewardAd;
    }

    /**
     * Call only after a load: before one, the ad is null and this throws.
     */
    public void printLoadAdInfo() {
        Log.d(TAG, "load ad infos: " + mGMRewardAd.getAdLoadInfoList());
    }

    public void printLoadFailAdnInfo() {
        Log.d(TAG, "load fail infos: " + mGMRewardAd.getAdLoadInfoList());
    }

    public void printShowAdInfo() {
        Log.d(TAG, "show ad infos: " + mGMRewardAd.getAdLoadInfoList());
    }
}
