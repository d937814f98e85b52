/*
 * An abstract game that implements x by passing each lifecycle call to its current screen, and
 * skips the call while no screen is set. setScreen calls b then e on the outgoing screen before it
 * installs the new one and calls a and then a_ on it. c and d also update the paused flag. A
 * static instance backs get and getInstance, and subclasses supply achievement unlocks, the ad
 * check and rewarded-video readiness.
 */
package com.cydaro.meatball;

import com.badlogic.gdx.h;
import com.badlogic.gdx.x;
import com.cydaro.holder.State;
import com.cydaro.meatball.achievements.AchievementId;
import com.cydaro.meatball.achievements.Achievements;
import com.cydaro.meatball.analytics.GameEvent;

/**
 * The running game: hands each lifecycle call to its current screen.
 */
public abstract class Game implements x {
    /**
     * Static and never assigned in this class, so get and getInstance return null until other code
     * sets it.
     */
    public static Game instance;
    public static boolean soundEnabled = true;
    private static final Achievements achievements = new Achievements();

    /** Work the game hands to the platform; the ad state turns active when an ad should show. */
    public static final class Tasks {
        public final State adState = new State();
    }

    public final Tasks tasks = new Tasks();
    public x screen;
    public boolean paused;

    public static Game get() {
        return instance;
    }

    public static Game getInstance() {
        return get();
    }

    public static Achievements getAchievements() {
        return achievements;
    }

    /**
     * The new screen must not be null: the field is assigned first, and getClass then throws,
     * leaving the field null.
     */
    public void setScreen(x screen) {
        if (this.screen != null) {
            this.screen.b();
            this.screen.e();
        }
        this.screen = screen;
        h.a.log("Game", "screen " + screen.getClass().getSimpleName());
        screen.a();
        screen.a_(h.b.b(), h.b.c());
    }

    @Override
    public void a(float delta) {
        if (screen != null) screen.a(delta);
    }

    @Override
    public void a_(int width, int height) {
        if (screen != null) screen.a_(width, height);
    }

    @Override
    public void b() {
        if (screen != null) screen.b();
    }

    @Override
    public void c() {
        // c clears paused and d sets it before forwarding, so the flag changes even when no screen
        // is set.
        paused = false;
        if (screen != null) screen.c();
    }

    @Override
    public void d() {
        paused = true;
        if (screen != null) screen.d();
    }

    @Override
    public void e() {
        // Runs the same b then e teardown that setScreen uses on an outgoing screen, but the
        // screen field stays set.
        if (screen != null) {
            screen.b();
            screen.e();
        }
    }

    /**
     * Only logs the event's text under the GameEvent tag and does not call GameEvent.track.
     */
    public void logEvent(GameEvent event) {
        h.a.log("GameEvent", event.toString());
    }

    public abstract void unlockAchievement(AchievementId id);

    public abstract boolean isAdsEnabled();

    public abstract boolean isRewardedVideoReady();
}
