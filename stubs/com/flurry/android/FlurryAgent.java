// Stand-in for Flurry's FlurryAgent: logs what it gets instead of sending analytics.
package com.flurry.android;

import android.content.Context;
import android.util.Log;
import java.util.Map;

public class FlurryAgent {
    private static final String TAG = "FlurryAgent";
    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        // Only stored; nothing here reads it.
        logEnabled = enabled;
    }

    public static void setVersionName(String versionName) {
        Log.i(TAG, "setVersionName " + versionName);
    }

    public static void init(Context context, String apiKey) {
        Log.i(TAG, "init " + apiKey);
    }

    public static void logEvent(String eventId, Map<String, String> params) {
        Log.i(TAG, "logEvent " + eventId + " " + params);
    }
}
