/*
 * Shows a banner ad in a container pinned to the bottom centre of the activity. initAD adds the
 * container and builds the display listener and the AdBannerManager. Its load callback updates
 * mIsLoaded and mIsLoading and, since mIsLoadedAndShow stays true, shows the banner as soon as it
 * loads. showAD adds the banner view while an unused banner is loaded; otherwise it loads one,
 * unless a load is in flight. A show, a failed show or a failed load clears mIsLoaded, so each
 * loaded banner is used once.
 */
package com.bp.sdk.ndk;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bp.sdk.helper.AdBannerManager;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TToast;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;

public class BannerActivity extends ADActivity{
    private static final String TAG = "BannerActivity";
    private RelativeLayout mBannerContainer;
    private GMBannerAdListener mAdBannerListener;
    private AdBannerManager mAdBannerManager;
    /**
     * True from a successful load until the banner shows, fails to show, or a load fails; showAD
     * only displays while it is set.
     */
    private boolean mIsLoaded;
    // No initializer: loadAD sets it from the super constructor, before field initializers run.
    private boolean mIsLoading;
    /**
     * Read only by onAdLoaded, and never changed here, so every successful load displays the
     * banner at once.
     */
    private boolean mIsLoadedAndShow = true;
    BannerActivity(Activity activity) {
        super(activity);
    }

    public void hideAD(){
        // Only detaches the view; the ad object is kept, not destroyed.
        mBannerContainer.removeAllViews();
    }

    public void initAD(){
        mBannerContainer = new RelativeLayout(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = (Gravity.CENTER_HORIZONTAL
                | Gravity.BOTTOM);
        // addContentView layers the container over the existing content instead of replacing it.
        activity.addContentView(mBannerContainer, layoutParams);
        //条幅模式
        mAdBannerListener = new GMBannerAdListener() {

            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdClosed() {
                Log.d(TAG, "onAdClosed");

                if (mBannerContainer != null) {
                    mBannerContainer.removeAllViews();
                }

                // Closing also destroys the current ad object, which hideAD does not do.
                if (mAdBannerManager != null && mAdBannerManager.getBannerAd() != null) {
                    mAdBannerManager.getBannerAd().destroy();
                }
            }

            @Override
            public void onAdLeftApplication() {
                Log.d(TAG, "onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                Log.d(TAG, "onAdOpened");
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
                // A displayed banner counts as used, so the next showAD requests a new one.
                mIsLoaded = false;
                if  (mAdBannerManager != null) {
                    mAdBannerManager.printShowAdInfo();
                }
            }

            @Override
            public void onAdShowFail(AdError error) {
                Log.d(TAG, "onAdShowFail");
                mIsLoaded = false;
            }
        };
        mAdBannerManager = new AdBannerManager(activity, new GMBannerAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                mIsLoaded = false;
                mIsLoading = false;
                Log.e(TAG, "load banner ad error : " + adError.code + ", " + adError.message);
                mBannerContainer.removeAllViews();
                mAdBannerManager.printLoadFailAdnInfo();
            }

            @Override
            public void onAdLoaded() {
                Log.i(TAG, "banner load success ");
                mIsLoaded = true;
                mIsLoading = false;
                if(mIsLoadedAndShow)
                        showAD();
                mAdBannerManager.printLoadAdInfo();
            }
        }, mAdBannerListener, null);
    }
    public void loadAD(){
    // Marked before the request, so showAD starts no second load until a load callback clears it.
    mIsLoading = true;
    mAdBannerManager.loadAdWithCallback(Constants.BANNER_POS_ID);
    }
    public boolean isReadyAD(){
        // Always false, whatever the load state.
        return false;
    }

    public void showAD(){
            if (mIsLoaded && mAdBannerManager != null) {
                // Emptied first, so the container never holds more than one banner view.
                mBannerContainer.removeAllViews();
                //获取Banner广告
                if (mAdBannerManager.getBannerAd() == null) {
                    return;
                }

                // The SDK's own readiness check decides whether the loaded banner may be added.
                if (!mAdBannerManager.getBannerAd().isReady()) {
                    TToast.show(activity, "广告已经无效，建议重新请求");
                    return;
                }

                View adView = mAdBannerManager.getBannerAd().getBannerView();
                if (adView != null) {
                    mBannerContainer.addView(adView);
                }
                else {
                    TToast.show(activity, "请重新加载广告");
                }

            }
            else {
                TToast.show(activity, "请先加载广告");
                // Nothing loaded, or the last banner was used up: load one, unless one is on its
                // way, and show it when it arrives.
                if (!mIsLoading)
                    loadAD();
            }

    }
}
