package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

/**
 * Stand-in for the GroMore mediation ad SDK, which no registry serves: a reward video. Playing it
 * reports shown, complete, the verified reward and closed; with the network failing, a video
 * error in place of complete and reward.
 */
public class GMRewardAd extends GMBaseAd {
    private GMRewardedAdListener mListener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(int orientation, GMRewardedAdLoadCallback callback) {
        load("orientation=" + orientation, () -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        }, callback::onRewardVideoLoadFail);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        mListener = listener;
    }

    /** No second video is offered here, so this listener is never called. */
    public void setRewardPlayAgainListener(GMRewardedAdListener listener) {
    }

    public void showRewardAd(Activity activity) {
        if (!takeForShow()) {
            mListener.onRewardedAdShowFail(NOT_READY);
            return;
        }
        // Every callback fires before this returns, while the real SDK reports them over time as
        // the video plays and closes.
        mListener.onRewardedAdShow();
        if (GMMediationAdSdk.requestError() != null) {
            mListener.onVideoError();
        } else {
            mListener.onVideoComplete();
            mListener.onRewardVerify(new RewardItem());
        }
        mListener.onRewardedAdClosed();
    }
}
