package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's game activity, which no registry serves: a plain Activity.
 * There is no GL thread here, so runOnGLThread runs the task on the UI thread.
 */
public class Cocos2dxActivity extends Activity {
    /**
     * Cocos2d-x queues this task on its GL render thread instead.
     */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
