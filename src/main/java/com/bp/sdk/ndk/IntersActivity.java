/*
 * Wraps the interstitial at INTERSTITIAL_POS_ID with the same flag scheme as the full-screen
 * wrapper. initAD builds the display listener and the AdInterstitialFullManager, whose callbacks
 * set or clear mLoadSuccess. showAD either shows a loaded ad or marks a pending request and loads.
 * When a pending request is served on caching, another load starts at once, so the next ad is
 * cached without being shown; a show failure also requests a fresh ad.
 */
package com.bp.sdk.ndk;

import android.app.Activity;
import android.util.Log;

import com.bp.sdk.helper.AdInterstitialFullManager;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

public class IntersActivity extends ADActivity{
    /**
     * Set by the load and cached callbacks, and cleared by showAD and by a load failure.
     */
    private boolean mLoadSuccess;
    private boolean mIsLoadedAndShow;
    private AdInterstitialFullManager mAdInterstitialFullManager;
    private GMInterstitialFullAdListener mGMInterstitialFullAdListener;

    private static final String TAG = "IVideoActivity";
    IntersActivity(Activity activity) {
        super(activity);
    }
    void initAD(){
        mGMInterstitialFullAdListener = new GMInterstitialFullAdListener() {


            @Override
            public void onInterstitialFullClick() {
                Log.d(TAG, "onInterstitialFullClick");

            }

            @Override
            public void onInterstitialFullClosed() {
                Log.d(TAG, "onInterstitialFullClosed");
            }

            @Override
            public void onInterstitialFullShow() {
                Log.d(TAG, "onInterstitialFullShow");
            }

            @Override
            public void onInterstitialFullShowFail(AdError adError) {
                Log.d(TAG, "onInterstitialFullShowFail");
                // showAD has already cleared mLoadSuccess and mIsLoadedAndShow, so the replacement
                // is only cached, not shown.
                loadAD();
            }


            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Log.d(TAG, "onRewardVerify");
            }



            @Override
            public void onAdOpened() {
                Log.d(TAG, "onAdOpened");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(TAG, "onAdLeftApplication");
            }

            @Override
            public void onVideoError() {
                Log.d(TAG, "onVideoError");
            }
            @Override
            public void onVideoComplete() {
                Log.d(TAG, "onVideoComplete");
            }
            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "onSkippedVideo");
            }
        };

        mAdInterstitialFullManager = new AdInterstitialFullManager(activity, new GMInterstitialFullAdLoadCallback() {
            @Override
            public void onInterstitialFullAdLoad() {
                // Only marks readiness; a pending request waits for the cached callback.
                mLoadSuccess = true;
                Log.e(TAG, "load interaction ad success ! ");
                mAdInterstitialFullManager.printLoadAdInfo();
                mAdInterstitialFullManager.printLoadFailAdnInfo();
            }

            @Override
            public void onInterstitialFullCached() {
                mLoadSuccess = true;
                Log.d(TAG,"onFullVideoCached....缓存成功！");
                if(mIsLoadedAndShow) {
                    // Example: showAD with nothing loaded sets mIsLoadedAndShow. On caching, this
                    // shows the ad, then the flag is cleared and a preload starts, whose cache
                    // only sets mLoadSuccess.
                    showAD();
                    mIsLoadedAndShow = false;
                    loadAD();
                }
            }
            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                // A pending show request survives the failure and is served by a later successful
                // cache.
                mLoadSuccess = false;
                Log.e(TAG, "load interaction ad error : " + adError.code + ", " + adError.message);
                mAdInterstitialFullManager.printLoadFailAdnInfo();
            }
        });
    }
    /**
     * Flags are left to the callbacks.
     */
    public void loadAD(){
        mAdInterstitialFullManager.loadAdWithCallback(Constants.INTERSTITIAL_POS_ID);
    }
    /**
     * Reads state only and never starts a load.
     */
    public boolean isReadyAD(){
        if (mLoadSuccess && mAdInterstitialFullManager != null
                && mAdInterstitialFullManager.getGMInterstitialFullAd() != null
                && mAdInterstitialFullManager.getGMInterstitialFullAd().isReady()) {
            return true;
        }
        return false;
    }

    public void showAD() {
        // The flag is consumed before branching, so two quick calls show at most one cached ad;
        // the second marks a pending request.
        boolean isReady = mLoadSuccess;
        mLoadSuccess = false;
        if (isReady) {
            mIsLoadedAndShow = false;
            mAdInterstitialFullManager.getGMInterstitialFullAd().setAdInterstitialFullListener(mGMInterstitialFullAdListener);
            mAdInterstitialFullManager.getGMInterstitialFullAd().showAd(activity);
        }
        else {
            mIsLoadedAndShow = true;
            loadAD();
        }
    }
    public void hideAD(){

    }

}
