package org.cocos2dx.javascript;

import android.os.Bundle;

import com.bp.sdk.ndk.AndroidNDKHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game screen: the engine runs the game, and the ads are created here.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the engine's own setup. The ads are made once, for the first game screen.
        AndroidNDKHelper.initAd(this);
    }
}
