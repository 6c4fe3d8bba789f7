package com.hpplay.c;

import android.util.Log;

/**
 * Stand-in for the cast SDK's debug log (not served).
 */
public class g {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
