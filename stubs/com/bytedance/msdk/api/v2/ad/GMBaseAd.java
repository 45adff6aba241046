package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for the GroMore mediation ad SDK, which no registry serves: what its ad objects share.
 * A load answers on the main looper after a network round trip, never inside the call; a filled
 * ad is ready until it is shown or destroyed.
 */
public abstract class GMBaseAd {
    protected static final String TAG = "GMMediationAdSdk";
    protected static final AdError NOT_READY = new AdError(-3, "ad not ready");
    private static final long ROUND_TRIP_MS = 100;
    protected final Activity mActivity;
    private final String mAdUnitId;
    private final List<String> mLoadInfos = new ArrayList<>();
    private boolean mReady;

    protected GMBaseAd(Activity activity, String adUnitId) {
        mActivity = activity;
        mAdUnitId = adUnitId;
    }

    protected void load(String request, Runnable onFill, Consumer<AdError> onFail) {
        String asked = (mAdUnitId + " " + request).trim();
        Log.d(TAG, "load " + getClass().getSimpleName() + " " + asked);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            AdError error = GMMediationAdSdk.requestError();
            mReady = error == null;
            String info = asked + ": " + (mReady ? "filled" : error.code + " " + error.message);
            mLoadInfos.add(info);
            Log.d(TAG, "loaded " + info);
            if (mReady) {
                onFill.run();
            } else {
                onFail.accept(error);
            }
        }, ROUND_TRIP_MS);
    }

    /** True when the ad may be shown now; showing uses it up. */
    protected boolean takeForShow() {
        boolean ready = mReady;
        mReady = false;
        Log.d(TAG, "show " + getClass().getSimpleName() + " " + mAdUnitId + (ready ? "" : ": not ready"));
        return ready;
    }

    /** The ad's creative: one solid colour with a word on it. */
    protected TextView placeholder(String word, int color, int width, int height) {
        TextView view = new TextView(mActivity);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    public boolean isReady() {
        return mReady;
    }

    public void destroy() {
        mReady = false;
    }

    public List<String> getAdLoadInfoList() {
        return mLoadInfos;
    }
}
