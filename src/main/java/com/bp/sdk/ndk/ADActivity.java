/*
 * Base for the ad wrappers: its constructor runs initAD then loadAD, so subclasses start loading
 * when constructed.
 */
package com.bp.sdk.ndk;

import android.app.Activity;

public class ADActivity {
    protected Activity activity=null;
    ADActivity(Activity activity){
        this.activity=activity;
        initAD();
        loadAD();
    }

    void loadAD() {
    }

    boolean isReadyAD() {
        return true;
    }

    void showAD() {
    }

    void hideAD() {
    }
    void initAD (){}

}
