/*
 * The Android subclass of Game. In a, startup runs in order: it reads the sound setting, registers
 * tween accessors, installs a purchase observer, sends the campaign request with a
 * CrossPromoCallback and finally sets the menu screen. Achievements go to the activity's
 * gameHelper, ads depend on the SUPPORTER hat, and rewarded video asks UnityAds.
 */
package com.cydaro.meatball;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.h;
import com.badlogic.gdx.pay.g;
import com.cydaro.engine.graphics.CameraAccessor;
import com.cydaro.meatball.achievements.AchievementId;
import com.cydaro.meatball.screen.MenuScreen;
import com.cydaro.scene.SceneNode;
import com.cydaro.scene.SceneNodeAccessor;
import com.unity3d.ads.android.UnityAds;

/**
 * The game on Android: ads, achievements and analytics go through its activity.
 */
public final class MainGame extends Game {
    /** Where the cross-promotion campaign is asked for; a setting, this machine by default. */
    public static final String CAMPAIGN_URL_SETTING = "meatball.campaign.url";

    public final MainActivity activity;
    public final int store;

    public MainGame(MainActivity activity, int store) {
        this.activity = activity;
        this.store = store;
    }

    @Override
    public void a() {
        soundEnabled = Configuration.get().isSounds();
        // The accessors are registered before setScreen, so the first screen can already tween
        // SceneNode and k objects.
        Tween.registerAccessor(SceneNode.class, new SceneNodeAccessor());
        Tween.registerAccessor(k.class, new CameraAccessor());
        g.install(new MeatballPurchaseObserver(this));
        Net.HttpRequest request = new Net.HttpRequest("GET");
        // The system property overrides the URL, and the built-in local address is used only when
        // it is absent. The timeout is 5000 ms.
        request.setUrl(System.getProperty(CAMPAIGN_URL_SETTING, "http://localhost:8765/campaign.json"));
        request.setTimeOut(5000);
        h.f.sendHttpRequest(request, new CrossPromoCallback(this));
        setScreen(new MenuScreen());
    }

    @Override
    public void unlockAchievement(AchievementId id) {
        // The unlock is dropped when there is no gameHelper or it is not signed in. Nothing is
        // kept to send later.
        if (activity.gameHelper != null && activity.gameHelper.isSignedIn()) {
            activity.gameHelper.unlockAchievement(id.name());
        }
    }

    @Override
    public boolean isAdsEnabled() {
        // Owning SUPPORTER turns ads off, and every other hat leaves them on.
        return !PlayerData.getInstance().isOwned(HatType.SUPPORTER);
    }

    @Override
    public boolean isRewardedVideoReady() {
        return UnityAds.canShow();
    }
}
