/*
 * Android entry point: onCreate picks a Store value from the package name, starts Unity Ads,
 * builds MainGame, publishes it in Game.instance and hands it to initialize, then sets up the
 * Google Play GameHelper and Flurry. Lifecycle callbacks forward to gameHelper and UnityAds, and
 * onHide clears the ad state the menu sets.
 */
package com.cydaro.meatball;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager.LayoutParams;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.flurry.android.FlurryAgent;
import com.cydaro.holder.StateListener;
import com.google.example.games.basegameutils.GameHelper;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

public class MainActivity extends AndroidApplication implements GameHelper.GameHelperListener,
        IUnityAdsListener {

    private String unityGameId = "YOUR_UNITY_GAME_ID";
    private final StateListener stateListener = new ActivityStateListener(this);

    // Posts a task to the UI thread; failures are ignored
    static void runUiTask(MainActivity activity) {
        try {
            activity.runOnUiThread(new ActivityUiTask(activity));
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int request, int response, Intent data) {
        super.onActivityResult(request, response, data);
        // GameHelper gets only the request and result codes; the Intent goes to the superclass.
        gameHelper.onActivityResult(request, response);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keep screen on while playing
        getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);

        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.q = true;

        String packageName = getApplicationContext().getApplicationInfo().packageName;
        int version = Store.OTHER;

        // The "yarr" test runs first, so a package name containing both strings is YARR; only the
        // official package switches unityGameId.
        if(packageName.contains("yarr")) {
            version = Store.YARR;
        } else if(packageName.contains("com.cydaro.meatball")) {
            version = Store.OFFICIAL;
            unityGameId = "YOUR_UNITY_PLAY_GAME_ID";
        }

        UnityAds.init(this, unityGameId, this);

        Game game = new MainGame(this, version);
        // Game.instance is assigned before initialize and set back to null in onDestroy.
        Game.instance = game;
        game.tasks.adState.addListener(stateListener);

        initialize(game, cfg);

        // GameHelper is built only while the field is still null; it must exist before onStart and
        // onStop, which call it without a check.
        if (gameHelper == null) {
            gameHelper = new GameHelper(this, 1);
            gameHelper.enableDebugLog(false);

            // The first launch only records GOOGLE_PLAY_OFFERED; every later launch sets
            // connectOnStart to false.
            if (getPreferences(MODE_PRIVATE).getBoolean("GOOGLE_PLAY_OFFERED", false)) {
                gameHelper.debugLog(
                        "Forcing mConnectOnStart=false");
                gameHelper.connectOnStart = false;
            } else {
                getPreferences(MODE_PRIVATE)
                        .edit()
                        .putBoolean("GOOGLE_PLAY_OFFERED", true)
                        .commit();
            }
        }

        gameHelper.setup(this);

        /* GAME ANALYTICS */
        FlurryAgent.setLogEnabled(false);
        PackageInfo pInfo;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to find the app's own package info aborts onCreate with a RuntimeException.
            throw new RuntimeException("Version name and code not found.", e);
        }
        FlurryAgent.setVersionName(pInfo.versionName);

        FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // e() is called on the game only when it is not paused.
        if(!Game.get().paused) {
            Game.get().e();
        }
        Game.instance = null;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
        // Deactivates adState, whose listener is the ActivityStateListener added in onCreate, and
        // resets MenuScreen.showingAd.
        Game.get().tasks.adState.setActive(false);

        if (com.cydaro.meatball.screen.MenuScreen.showingAd) {
            com.cydaro.meatball.screen.MenuScreen.showingAd = false;
        }
    }

    @Override
    public void onVideoCompleted(String rewardItemKey, boolean skipped) {
    }

    @Override
    public void onVideoStarted() {
    }

    @Override
    public void onFetchCompleted() {
    }

    @Override
    public void onFetchFailed() {
    }

    GameHelper gameHelper;

    @Override
    public void onStart() {
        super.onStart();
        gameHelper.onStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        gameHelper.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // UnityAds is pointed at this activity again only when ads are enabled.
        if(Game.get().isAdsEnabled()) {
            UnityAds.changeActivity(this);
        }
    }
}
