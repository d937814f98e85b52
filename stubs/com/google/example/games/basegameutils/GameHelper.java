// Stand-in for Google Play games' GameHelper: in-memory sign-in and achievements; its listener
// interface is empty.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class GameHelper {
    public interface GameHelperListener {
    }

    private static final String TAG = "GameHelper";
    public boolean connectOnStart = true;
    public final List<String> unlocked = new ArrayList<>();
    private boolean debug, signedIn;
    private GameHelperListener listener;
    private Activity activity;

    public GameHelper(Activity activity, int clientsToUse) {
        this.activity = activity;
    }

    public void enableDebugLog(boolean enabled) {
        debug = enabled;
    }

    public void debugLog(String message) {
        if (debug) Log.d(TAG, message);
    }

    public void setup(GameHelperListener listener) {
        this.listener = listener;
    }

    public void onStart(Activity activity) {
        this.activity = activity;
        // Sign-in completes here at once, with no network and no listener call; the Google Play
        // games helper connects asynchronously and reports success or failure through its
        // listener.
        if (connectOnStart) signedIn = true;
        Log.i(TAG, "onStart: " + (signedIn ? "signed in" : "not connecting (connect on start is off)"));
    }

    public void onStop() {
        signedIn = false;
        Log.i(TAG, "onStop: disconnected");
    }

    public void onActivityResult(int requestCode, int responseCode) {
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
