/*
 * Wraps the rewarded video at REWARD_VIDEO_POS_ID and reports results to the Cocos side through
 * ADHelper.runCocosCode: AndroidVideoCallback('1') when the reward is verified, and '0' on a video
 * error. loadAD clears the ready flags and sets mIsLoading; a successful load clears mIsLoading,
 * and a failed load retries at once. isReadyAD, reached through getVideoFlag, also triggers new
 * loads. showAD attaches the listeners, shows the ad and clears the flags, so the next readiness
 * check loads again.
 */
package com.bp.sdk.ndk;

import android.app.Activity;
import android.util.Log;

import com.bp.sdk.helper.AdRewardManager;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

public class RewardVideoActivity extends ADActivity{

    private static final String TAG = "RewardVideoActivity";
    private GMRewardAd mGMRewardAd;
    /**
     * This initializer runs after the super constructor's loadAD, which also sets it false, so the
     * two agree.
     */
    private boolean mLoadSuccess = false;
    private boolean mIsLoadedAndShow = false;
    // No initializer: loadAD sets it from the super constructor, before field initializers run.
    private boolean mIsLoading;
    private AdRewardManager mAdRewardManager;
    private GMRewardedAdListener mGMRewardedAdListener;
    private GMRewardedAdListener mGMRewardedPlayAgainListener;

    RewardVideoActivity(Activity activity) {
        super(activity);
    }

    public void initAD() {

        mGMRewardedAdListener = new GMRewardedAdListener() {

            @Override
            public void onRewardedAdShow() {
                Log.d(TAG, "onRewardedAdShow");
            }

            @Override
            public void onRewardClick() {
                Log.d(TAG, "onRewardClick");
            }

            @Override
            public void onRewardedAdClosed() {
                Log.d(TAG, "onRewardedAdClosed");
            }



            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "onVideoComplete");
            }

            @Override
            public void onVideoError() {
                Log.d(TAG, "onVideoError");
                // Tells the script side the video failed.
                ADHelper.runCocosCode("AndroidVideoCallback('0')");
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // The only place a reward is reported to the script side.
                ADHelper.runCocosCode("AndroidVideoCallback('1')");
            }

            @Override
            public void onRewardedAdShowFail(AdError error) {
                // A null error returns early, so no replacement load starts.
                if (error == null) {
                    return;
                }
                Log.d(
                        TAG,
                        "onRewardedAdShowFail, errCode: "
                                + error.code
                                + ", errMsg: "
                                + error.message);
                loadAD();
            }
        };

        //初始化ad管理类
        mAdRewardManager = new AdRewardManager(activity, new GMRewardedAdLoadCallback() {

            //广告加载回调接口
            @Override
            public void onRewardVideoLoadFail(AdError error) {
                mLoadSuccess = false;
                Log.e(TAG, "load RewardVideo ad error : " + error.code + ", " + error.message);
                mAdRewardManager.printLoadFailAdnInfo();
                // Each failure loads again; mIsLoading stays true meanwhile, so isReadyAD starts
                // no parallel load.
                loadAD();
            }

            @Override
            public void onRewardVideoAdLoad() {
                mLoadSuccess = true;
                // Only a successful load clears mIsLoading; the cached callback leaves it alone.
                mIsLoading = false;
                Log.e(TAG, "load RewardVideo ad success !");
                //打印加载到的广告信息
                mAdRewardManager.printLoadAdInfo();
                mAdRewardManager.printLoadFailAdnInfo();
            }

            @Override
            public void onRewardVideoCached() {
                mLoadSuccess = true;
                Log.d(TAG,"onRewardVideoCached....缓存成功");
                if(mIsLoadedAndShow)
                        showAD();
            }
        });
    }

    public void loadAD() {
        // Starting a load drops any earlier readiness until the new ad loads.
        mLoadSuccess = false;
        mIsLoadedAndShow = false;
        mIsLoading = true;
        mAdRewardManager.loadAdWithCallback(Constants.REWARD_VIDEO_POS_ID, 1);
    }

    /**
     * Checking readiness also starts a new load when no ad is ready and none is loading yet.
     */
    public boolean isReadyAD(){
        // Example: right after showAD, mLoadSuccess and mIsLoading are both false, so the first
        // check returns false and loads. A second check before the load ends sees mIsLoading true
        // and returns false without loading.
        if (mLoadSuccess && mAdRewardManager != null
                && mAdRewardManager.getGMRewardAd() != null
                && mAdRewardManager.getGMRewardAd().isReady()){
            return true;
        }
        if (!mIsLoading)
            loadAD();
        return false;
    }

    public void showAD(){
        // Expects a loaded ad, as getGMRewardAd is used here without a null check, so check
        // getVideoFlag first.
        mAdRewardManager.getGMRewardAd().setRewardAdListener(mGMRewardedAdListener);
        mAdRewardManager.getGMRewardAd().setRewardPlayAgainListener(mGMRewardedPlayAgainListener);
        mAdRewardManager.getGMRewardAd().showRewardAd(activity);
        mAdRewardManager.printShowAdInfo();
        // Cleared after showing, so the next isReadyAD call starts a fresh load.
        mLoadSuccess = false;
        mIsLoadedAndShow = false;
    }
    public void hideAD() {}
}
