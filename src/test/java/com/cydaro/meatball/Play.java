/*
 * Drives the game from tests as a user would: start clears the game's static instances, builds
 * MainActivity through Robolectric and runs a first tenth of a second of frames; frames advances
 * the main looper's virtual clock; touch and tap send MotionEvents to the activity's content view.
 * The controller field links them, so start must run before restart or any touch.
 */
package com.cydaro.meatball;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.h;
import com.badlogic.gdx.pay.g;
import com.cydaro.meatball.screen.MenuScreen;
import com.cydaro.meatball.ui.ButtonStage;
import com.cydaro.meatball.ui.MenuButton;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.unity3d.ads.android.UnityAds;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;

/**
 * Plays the game as a user would: starts MainActivity, lets time pass and touches its view.
 */
public final class Play {
    public static ActivityController<MainActivity> controller;

    /** A new process: what the game cached in memory is gone, its files stay. */
    public static MainActivity start() throws Exception {
        if (System.getProperty("meatball.log") != null) ShadowLog.stream = System.out;
        // Nulling each class's static instance field drops what the game held in memory, so later
        // reads come from its saved files, as ServicesTest checks after a restart.
        for (Class<?> type : new Class<?>[]{Configuration.class, Unlocks.class, PlayerData.class, GameStats.class}) {
            setStatic(type, "instance", null);
        }
        // Progress is replaced only while h.e is non-null: it is read from meatballgame.progress
        // in the files directory, or set to an empty map when that file is missing.
        if (h.e != null) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "meatballgame.progress");
            setStatic(GameProgress.class, "progress", file.exists() ? new ObjectMapper().readValue(file,
                    new TypeReference<HashMap<String, LevelInfo>>() { }) : new HashMap<String, LevelInfo>());
        }
        MenuScreen.showingAd = false;
        UnityAds.ready = true;
        g.reset();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        frames(0.1f);
        return controller.get();
    }

    /** The process ends and the game starts again. */
    public static MainActivity restart() throws Exception {
        controller.pause().stop().destroy();
        return start();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Seconds are truncated to whole milliseconds: 0.02f gives 20 ms, and anything under 0.001f
     * gives 0 ms.
     */
    public static void frames(float seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    public static <T> T screen(Class<T> type) {
        return type.cast(Game.get().screen);
    }

    private static View view() {
        return ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Sends a touch at the middle of the button, in screen pixels. */
    public static void touch(int action, ButtonStage stage, MenuButton button, k camera) {
        // Example: bounds x 10 and width 4 give 12, plus stage.getX() 3 when followParent gives
        // 15. With camera.m 15, camera.j 20 and h.b.b() 640, the pixel x is (0 / 20 + 0.5) * 640 =
        // 320. The y term is subtracted from 0.5, so a larger y gives a smaller pixel y.
        float x = button.bounds.x + button.bounds.width / 2 + (button.followParent ? stage.getX() : 0);
        float y = button.bounds.y + button.bounds.height / 2 + (button.followParent ? stage.getY() : 0);
        touch(action, ((x - camera.m) / camera.j + 0.5f) * h.b.b(), (0.5f - (y - camera.n) / camera.k) * h.b.c());
    }

    public static float lastX, lastY;

    public static void touch(int action, float x, float y) {
        lastX = x;
        lastY = y;
        long now = SystemClock.uptimeMillis();
        view().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Down and up land at the same point, then 50 ms of frames let the game handle them before the
     * caller checks anything.
     */
    public static void tap(ButtonStage stage, MenuButton button, k camera) {
        touch(MotionEvent.ACTION_DOWN, stage, button, camera);
        touch(MotionEvent.ACTION_UP, stage, button, camera);
        frames(0.05f);
    }
}
