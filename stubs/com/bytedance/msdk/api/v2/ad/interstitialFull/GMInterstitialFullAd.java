/*
 * Showing draws nothing and reports shown then closed at once, unlike the SDK, whose close waits
 * for the user.
 */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;

/**
 * Stand-in for the GroMore mediation ad SDK, which no registry serves: a full-screen
 * interstitial. Showing it reports shown, then closed.
 */
public class GMInterstitialFullAd extends GMBaseAd {
    private GMInterstitialFullAdListener mListener;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMInterstitialFullAdLoadCallback callback) {
        load("", () -> {
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        }, callback::onInterstitialFullLoadFail);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        if (!takeForShow()) {
            mListener.onInterstitialFullShowFail(NOT_READY);
            return;
        }
        mListener.onInterstitialFullShow();
        mListener.onInterstitialFullClosed();
    }
}
