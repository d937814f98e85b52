// Stand-in for Unity Ads 1.x UnityAds: logs and plays a pretend ad through the listener, whose
// callbacks come later on the main Looper, as from the ad's own activity.
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UnityAds {
    private static final String TAG = "UnityAds";
    public static boolean ready = true;
    private static Activity activity;
    private static IUnityAdsListener listener;
    private static boolean initialised;

    public static void init(Activity a, String gameId, IUnityAdsListener l) {
        activity = a;
        listener = l;
        initialised = true;
        Log.i(TAG, "init gameId " + gameId);
        // The fetch completes inside init here; Unity Ads reports it later, after fetching over
        // the network.
        if (l != null) l.onFetchCompleted();
    }

    public static void changeActivity(Activity a) {
        activity = a;
        Log.i(TAG, "changeActivity " + a);
    }

    public static boolean canShow() {
        return initialised && ready;
    }

    public static boolean show() {
        if (!canShow()) return false;
        Log.i(TAG, "show");
        IUnityAdsListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                l.onShow();
                l.onVideoStarted();
                l.onVideoCompleted("reward", false);
                l.onHide();
            });
        }
        return true;
    }
}
