/*
 * Wraps the full-screen interstitial at FULLINTERSTITIAL_POS_ID. initAD builds, through
 * initListener, the display listener and the AdInterstitialFullManager, whose load callbacks set
 * or clear mLoadSuccess. showAD consumes that flag: it shows a loaded ad, or it marks a pending
 * request with mIsLoadedAndShow and loads, and the cached callback then calls showAD again. The
 * listener only logs, so after a show nothing reloads until the next showAD.
 */
package com.bp.sdk.ndk;

import android.app.Activity;
import android.util.Log;

import com.bp.sdk.helper.AdInterstitialFullManager;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;

public class FullIntersActivity extends ADActivity{
    /**
     * Set by the load and cached callbacks, and cleared by showAD and by a load failure.
     */
    private boolean mLoadSuccess;
    /**
     * Set when showAD finds nothing loaded; the cached callback then shows the ad.
     */
    private boolean mIsLoadedAndShow;
    private AdInterstitialFullManager mAdInterstitialFullManager;
    private GMInterstitialFullAdListener mGMInterstitialFullAdListener;

    private static final String TAG = "IVideoActivity";
    FullIntersActivity(Activity activity) {
        super(activity);
    }
    void initAD(){
        initListener();
    }

    /**
     * Leaves the flags untouched; the callbacks update them.
     */
    public void loadAD(){
        mAdInterstitialFullManager.loadAdWithCallback(Constants.FULLINTERSTITIAL_POS_ID);
    }
    public boolean isReadyAD(){
        // Unlike the reward wrapper, checking readiness never starts a load.
        if (mLoadSuccess && mAdInterstitialFullManager != null
                && mAdInterstitialFullManager.getGMInterstitialFullAd() != null
                && mAdInterstitialFullManager.getGMInterstitialFullAd().isReady()) {
            return true;
        }
        return false;
    }

    public void showAD() {
        // Example: after caching, a first showAD reads true, clears the flag and shows. A second
        // call reads false, sets mIsLoadedAndShow and loads, and the next cached callback shows
        // that ad.
        boolean isReady = mLoadSuccess;
        mLoadSuccess = false;
        if (isReady) {
            mIsLoadedAndShow = false;
            // The display listener is attached just before each show.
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
    public void initListener() {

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
                // Loading alone does not serve a pending request; only the cached callback does.
                mLoadSuccess = true;
                Log.e(TAG, "load interaction ad success ! ");
                mAdInterstitialFullManager.printLoadAdInfo();
                mAdInterstitialFullManager.printLoadFailAdnInfo();
            }

            @Override
            public void onInterstitialFullCached() {
                mLoadSuccess = true;
                Log.d(TAG,"onFullVideoCached....缓存成功！");
                // showAD clears mIsLoadedAndShow before showing, so later caches do not show again
                // unasked.
                if(mIsLoadedAndShow)
                        showAD();
            }
            @Override
            public void onInterstitialFullLoadFail(AdError adError) {
                // mIsLoadedAndShow is left as it was, so a request made before the failure is
                // still served if a later load caches.
                mLoadSuccess = false;
                Log.e(TAG, "load interaction ad error : " + adError.code + ", " + adError.message);
                mAdInterstitialFullManager.printLoadFailAdnInfo();
            }
        });
    }

}
