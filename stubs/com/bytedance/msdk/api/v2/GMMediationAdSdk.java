package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.util.Log;

import com.bytedance.msdk.api.AdError;

/**
 * Stand-in for the GroMore mediation ad SDK, which no registry serves: its entry. Loads fill once
 * it is initialised; a switch that only a test's own call sets makes the network fail.
 */
public final class GMMediationAdSdk {
    private static final String TAG = "GMMediationAdSdk";
    private static boolean sInitialized;
    private static boolean sNetworkFailing;

    public static void initialize(Context context, String appId, String appName, boolean debug) {
        Log.d(TAG, "initialize appId=" + appId + " appName=" + appName + " debug=" + debug);
        sInitialized = true;
    }

    public static void setNetworkFailing(boolean failing) {
        sNetworkFailing = failing;
    }

    /** Why a request made now fails, or null when it goes through. */
    public static AdError requestError() {
        if (sNetworkFailing) {
            return new AdError(-2, "network failed");
        }
        return sInitialized ? null : new AdError(-1, "SDK not initialised");
    }
}
