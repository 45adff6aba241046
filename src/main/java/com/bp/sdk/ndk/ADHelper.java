package com.bp.sdk.ndk;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ADHelper {

    /**
     * Hands a script to the game's JavaScript, on the engine's GL thread.
     */
    public static void runCocosCode(final String code) {
        ((Cocos2dxActivity) AndroidNDKHelper.context).runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // AndroidNDKHelper.context must be a Cocos2dxActivity. The script runs later, on
                // the GL thread.
                Cocos2dxJavascriptJavaBridge.evalString(code);
            }
        });
    }
}
