package com.bp.sdk.helper;

import android.content.Context;

import com.bp.sdk.ndk.Constants;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

/**
 * Initialises the ad SDK once, with the app's id and name; later calls do nothing.
 */
public class GMAdManagerHolder {
    private static boolean sInit;

    public static void init(Context context) {
        if (sInit) {
            return;
        }
        GMMediationAdSdk.initialize(context, Constants.APP_ID, Constants.APP_TITLE, Constants.isDebug);
        // Set only after initialize returns, so if initialize throws, the next call tries again.
        sInit = true;
    }
}
