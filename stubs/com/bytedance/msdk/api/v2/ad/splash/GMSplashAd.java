package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;

/**
 * Stand-in for the GroMore mediation ad SDK, which no registry serves: a splash ad. Shown in its
 * container, one solid colour, it reports onAdShow, then onAdSkip when tapped, else onAdDismiss
 * once its countdown ends.
 */
public class GMSplashAd extends GMBaseAd {
    private static final long COUNTDOWN_MS = 3000;
    private GMSplashAdListener mListener;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        mListener = listener;
    }

    public void loadAd(boolean forceLoadBottom, GMSplashAdLoadCallback callback) {
        load("forceLoadBottom=" + forceLoadBottom, callback::onSplashAdLoadSuccess, callback::onSplashAdLoadFail);
    }

    public void showAd(ViewGroup container) {
        if (!takeForShow()) {
            mListener.onAdShowFail(NOT_READY);
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable dismiss = mListener::onAdDismiss;
        TextView view = placeholder("Splash ad: tap to skip", 0xFF1A237E,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setOnClickListener(v -> {
            handler.removeCallbacks(dismiss);
            mListener.onAdSkip();
        });
        container.addView(view);
        mListener.onAdShow();
        handler.postDelayed(dismiss, COUNTDOWN_MS);
    }
}
