/*
 * Shows a full-screen splash ad over the activity's own layout, then hands control to the game's
 * AppActivity. onCreate adds a full-size container, then initAD builds the listeners and the ad
 * manager before loading. A successful load shows the ad inside the container. A load failure, a
 * show failure, a skip or a dismiss each lead to goToMainActivity, which clears the container,
 * starts AppActivity and finishes this screen.
 */
package com.bp.sdk.ndk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.bp.sdk.helper.AdSplashManager;
import com.bp.sdk.helper.GMAdManagerHolder;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;

import org.cocos2dx.javascript.AppActivity;

public class SplashActivity extends Activity {

    private static final String TAG = "SplashActivity";
    /**
     * Display-event listener; it is passed into the AdSplashManager constructor, so it must be
     * assigned before that manager is built.
     */
    private GMSplashAdListener mSplashAdListener;
    private AdSplashManager mAdSplashManager;
    private FrameLayout mSplashContainer;
    /**
     * Never assigned in this class, so the manager always receives false.
     */
    private boolean mForceLoadBottom;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        GMAdManagerHolder.init(this);
        mSplashContainer = new FrameLayout(this);
        FrameLayout.LayoutParams spParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        spParams.leftMargin = 0;
        spParams.rightMargin = 0;
        spParams.topMargin = 0;
        spParams.bottomMargin = 0;
        // addContentView layers the container over the inflated layout rather than replacing it,
        // so the ad covers the whole window.
        addContentView(mSplashContainer, spParams);
        //加载开屏广告
        initAD();
    }

    /**
     * Order matters: initListener creates mAdSplashManager, and loadAD does nothing while that
     * field is null.
     */
    void initAD() {
        initListener();
        loadAD();
    }


    public void initListener() {
        mSplashAdListener = new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdDismiss() {
                Log.d(TAG, "onAdDismiss");
                // Dismiss, show failure and skip all end the splash the same way; a click only
                // logs and leaves the ad on screen.
                goToMainActivity();
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow");
            }

            @Override
            public void onAdShowFail(AdError adError) {
                Log.d(TAG, "onAdShowFail");
                goToMainActivity();
            }

            @Override
            public void onAdSkip() {
                Log.d(TAG, "onAdSkip");
                goToMainActivity();
            }
        };

        //创建开屏广告加载及展示监听器
        mAdSplashManager = new AdSplashManager(this, mForceLoadBottom, new GMSplashAdLoadCallback() {
            // After a successful load, showAd renders into mSplashContainer, and the display
            // listener above then decides when to move on.
            @Override
            public void onSplashAdLoadSuccess() {
                Log.e(TAG, "load splash ad success ");
                //打印开屏广告信息
                mAdSplashManager.printInfo();
                //在获取到广告后展示
                mAdSplashManager.getSplashAd().showAd(mSplashContainer);
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                Log.e(TAG, "load splash ad error : " + adError.code + ", " + adError.message);
                // The ad object is checked before its load infos are logged, so this log line runs
                // only when the manager holds an ad.
                if (mAdSplashManager.getSplashAd() != null) {
                    Log.d(TAG, "ad load infos: " + mAdSplashManager.getSplashAd().getAdLoadInfoList());
                }
                // A failed load still moves on to the game instead of leaving an empty splash.
                goToMainActivity();
            }

            @Override
            public void onAdLoadTimeout() {

            }
        }, mSplashAdListener);

    }

    public void loadAD() {
        if (mAdSplashManager != null) {
            mAdSplashManager.loadSplashAd(Constants.SPLASH_POS_ID);
        }
    }


    // 跳转到主页面
    private void goToMainActivity() {
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }

        Intent intent = new Intent(SplashActivity.this, AppActivity.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so Back from AppActivity does not return
        // here.
        finish();
    }


}
