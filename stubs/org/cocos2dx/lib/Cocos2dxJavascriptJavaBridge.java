package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's JavaScript bridge, which no registry serves: it logs the
 * script that the game's JavaScript would run.
 */
public class Cocos2dxJavascriptJavaBridge {
    /**
     * Cocos2d-x evaluates this script in its JavaScript engine, but here nothing runs.
     */
    public static void evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", "evalString: " + script);
    }
}
