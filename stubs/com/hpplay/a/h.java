package com.hpplay.a;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the cast SDK's usage statistics (not served): logs the event.
 */
public class h {
    public static void a(String event, Map map) {
        Log.d("h", event + " " + map);
    }
}
