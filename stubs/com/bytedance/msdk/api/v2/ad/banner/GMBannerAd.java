package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;

/**
 * Stand-in for the GroMore mediation ad SDK, which no registry serves: a banner. Its view, one
 * solid colour, reports onAdShow once it is on screen and onAdClosed when tapped.
 */
public class GMBannerAd extends GMBaseAd {
    private GMBannerAdListener mListener;
    private View mBannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        mListener = listener;
    }

    public void loadAd(GMBannerAdLoadCallback callback) {
        load("", () -> {
            float dp = mActivity.getResources().getDisplayMetrics().density;
            mBannerView = placeholder("Banner ad", 0xFFE65100, (int) (320 * dp), (int) (50 * dp));
            mBannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    takeForShow();
                    mListener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            mBannerView.setOnClickListener(v -> mListener.onAdClosed());
            callback.onAdLoaded();
        }, callback::onAdFailedToLoad);
    }

    public View getBannerView() {
        return mBannerView;
    }
}
