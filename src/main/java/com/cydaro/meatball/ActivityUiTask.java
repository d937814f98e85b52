package com.cydaro.meatball;

import com.unity3d.ads.android.UnityAds;

/** Shows the ad, on the UI thread. */
final class ActivityUiTask implements Runnable {
    final MainActivity activity;

    ActivityUiTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Shows whatever UnityAds has; readiness is not checked here.
        UnityAds.show();
    }
}
