package com.bytedance.msdk.api;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the GroMore mediation ad SDK, which no registry serves: its toast helper, a plain Android Toast.
 */
public class TToast {
    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
