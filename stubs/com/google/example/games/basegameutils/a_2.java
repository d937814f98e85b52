// Stand-in for Google Play games' GameHelper (obfuscated name a_2): in-memory sign-in and achievements.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private static final String TAG = "GameHelper";
    public boolean l = true;
    public final List<String> unlocked = new ArrayList<>();
    private boolean debug, signedIn;
    private b_2 listener;
    private Activity activity;

    public a_2(Activity activity, int clientsToUse) {
        this.activity = activity;
    }

    public void a(boolean enabled) {
        debug = enabled;
    }

    public void a(String message) {
        if (debug) Log.d(TAG, message);
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(Activity activity) {
        this.activity = activity;
        if (l) signedIn = true;
        Log.i(TAG, "onStart: " + (signedIn ? "signed in" : "not connecting (connect on start is off)"));
    }

    public void c() {
        signedIn = false;
        Log.i(TAG, "onStop: disconnected");
    }

    public void a(int requestCode, int responseCode) {
        Log.i(TAG, "onActivityResult: request " + requestCode + ", response " + responseCode);
    }

    public boolean isSignedIn() {
        return signedIn;
    }

    public void unlockAchievement(String id) {
        if (!signedIn) {
            Log.i(TAG, "not signed in, ignoring unlock " + id);
            return;
        }
        unlocked.add(id);
        Log.i(TAG, "unlock " + id);
    }
}
