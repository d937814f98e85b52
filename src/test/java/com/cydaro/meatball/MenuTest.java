/*
 * Robolectric tests of the main menu on a landscape 640 by 360 dp screen. Each test starts the
 * game through Play and takes the MenuScreen it opens; helpers find a level's button on the menu
 * stage and tap a button through the menu camera. Probe is a button the test adds to the stage
 * that only counts clicks and releases, so pressing, dragging, toggling and disabled buttons can
 * be checked without any game action. Tests cover level locks and progress, the unlock dialog and
 * its video path, the saved sound setting and touch handling.
 */
package com.cydaro.meatball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.b.c_2;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.level.result.LevelResult;
import com.cydaro.meatball.model.Unlockable;
import com.cydaro.meatball.screen.LevelScreen;
import com.cydaro.meatball.screen.LevelSelectScreen;
import com.cydaro.meatball.screen.MenuScreen;
import com.cydaro.meatball.screen.UnlockDialog;
import com.cydaro.meatball.screen.UnlockType;
import com.cydaro.meatball.ui.MenuButton;
import com.cydaro.meatball.ui.menu.LevelButton;
import com.unity3d.ads.android.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class MenuTest {
    private MenuScreen menu;

    @Before
    public void start() throws Exception {
        Play.start();
        menu = Play.screen(MenuScreen.class);
    }

    /**
     * Throws instead of returning null, so a missing level fails with its own name.
     */
    private LevelButton button(Level level) {
        for (MenuButton button : menu.stage.buttons) {
            if (button instanceof LevelButton && ((LevelButton) button).level == level) return (LevelButton) button;
        }
        throw new AssertionError(level + " has no button");
    }

    private void tap(MenuButton button) {
        Play.tap(menu.stage, button, menu.camera);
    }

    /** A button of the test's own on the menu, counting what it is told. */
    private static final class Probe extends MenuButton {
        int clicks, releases;

        Probe() {
            // Built with no icon at a fixed spot, so tapping it starts nothing but its counters.
            super(14f, -3f, 2f, 2f);
        }

        @Override
        public void onClick() {
            clicks++;
        }

        @Override
        public void onRelease() {
            releases++;
        }
    }

    private Probe probe() {
        Probe probe = new Probe();
        menu.stage.addButton(probe);
        return probe;
    }

    @Test
    public void menuListsEveryLevelOpenOnlyTheFirstThenShowsStats() throws Exception {
        int levels = 0;
        // Counts only LevelButtons, so the shop and sound buttons don't change the total.
        for (MenuButton button : menu.stage.buttons) {
            if (button instanceof LevelButton) levels++;
        }
        assertEquals(4, levels);
        assertFalse(button(Level.GRASS_1).locked);
        assertTrue(button(Level.GRASS_10).locked);
        assertTrue(button(Level.WINTER_HARDBALL).locked);
        assertTrue(button(Level.DESERT_10).locked);

        // Recording a finished GRASS_1 must open GRASS_10; a new MenuScreen is built because locks
        // are read only in the menu's constructor.
        GameProgress.recordResult(Level.GRASS_1, new LevelResult(3, 12f), Level.GRASS_1.coinGoal);
        Game.get().setScreen(new MenuScreen());
        menu = Play.screen(MenuScreen.class);
        // A tenth of a second of frames lets the menu draw, so the batch's record holds the drawn
        // names and stats.
        Play.frames(0.1f);
        assertFalse(button(Level.GRASS_10).locked);
        assertTrue(menu.batch.drawn.contains("GRASS 1"));
        assertTrue(menu.batch.drawn.contains("3 / 3"));
        assertTrue(menu.batch.drawn.contains("ribbon0000"));
    }

    @Test
    public void tappingAnOpenLevelLogsItAndPlaysIt() {
        tap(button(Level.GRASS_1));
        // Selecting must log an event with the level id under the GameEvent tag.
        assertTrue(ShadowLog.getLogsForTag("GameEvent").stream()
                .anyMatch(log -> log.msg.equals("SELECT_LEVEL {levelId=GRASS_1}")));
        assertTrue(Game.get().screen instanceof LevelSelectScreen);
        // Frames a little past SHOW_TIME, so LevelSelectScreen has handed over to the LevelScreen.
        Play.frames(LevelSelectScreen.SHOW_TIME + 0.1f);
        assertSame(Level.GRASS_1, Play.screen(LevelScreen.class).levelId);
    }

    @Test
    public void lockedLevelOffersThePreviousOneAndBack() {
        // With the video service not ready, the test expects the plain dialog with only play and
        // back.
        UnityAds.ready = false;
        tap(button(Level.GRASS_10));
        UnlockDialog dialog = menu.dialog;
        assertEquals(UnlockType.UNLOCK_LEVEL, dialog.type);
        assertSame(Level.GRASS_1, dialog.previous);
        assertEquals(2, dialog.stage.buttons.size);
        // Opening the dialog must log no event.
        assertTrue(ShadowLog.getLogsForTag("GameEvent").isEmpty());

        // Button 1 is back; closing clears menu.dialog and gives the menu's stage its input again.
        Play.tap(dialog.stage, dialog.stage.buttons.get(1), menu.camera);
        assertNull(menu.dialog);
        assertTrue(menu.stage.inputEnabled);

        // WINTER_HARDBALL's previous level is GRASS_10 although that one is locked too; button 0
        // plays the previous level.
        tap(button(Level.WINTER_HARDBALL));
        assertSame(Level.GRASS_10, menu.dialog.previous);
        Play.tap(menu.dialog.stage, menu.dialog.stage.buttons.get(0), menu.camera);
        assertTrue(Game.get().screen instanceof LevelSelectScreen);
        Play.frames(LevelSelectScreen.SHOW_TIME + 0.1f);
        assertSame(Level.GRASS_10, Play.screen(LevelScreen.class).levelId);
    }

    @Test
    public void watchingTheVideoOpensTheLevelForGood() throws Exception {
        // UnityAds.ready is not cleared here, so the test expects the video kind with its third
        // button.
        tap(button(Level.GRASS_10));
        UnlockDialog dialog = menu.dialog;
        assertEquals(UnlockType.UNLOCK_LEVEL_WATCH_VIDEO, dialog.type);
        Play.tap(dialog.stage, dialog.stage.buttons.get(2), menu.camera);
        // The frames let the ad run and end; the listener then records the unlock, saves it and
        // sets a new MenuScreen, which Play.screen fetches below.
        Play.frames(0.1f);
        assertTrue(ShadowLog.getLogsForTag("UnityAds").stream().anyMatch(log -> log.msg.equals("show")));
        assertFalse(Game.get().tasks.adState.isActive());
        assertTrue(Unlocks.getInstance().isUnlocked(new Unlockable("GRASS_10")));
        menu = Play.screen(MenuScreen.class);
        assertFalse(button(Level.GRASS_10).locked);

        // After a restart GRASS_10 must stay open, showing the unlock was saved, while
        // WINTER_HARDBALL stays locked because only GRASS_10 was unlocked.
        Play.restart();
        menu = Play.screen(MenuScreen.class);
        assertFalse(button(Level.GRASS_10).locked);
        assertTrue(button(Level.WINTER_HARDBALL).locked);
    }

    @Test
    public void soundToggleIsSavedAndHoldsAfterRestart() throws Exception {
        // The sound button is the last one the menu adds to its stage.
        MenuButton sound = menu.stage.buttons.get(menu.stage.buttons.size - 1);
        tap(sound);
        assertFalse(Game.soundEnabled);
        assertFalse(Configuration.get().isSounds());

        // After a restart the flag must come back off, read from the stored Configuration.
        Play.restart();
        menu = Play.screen(MenuScreen.class);
        assertFalse(Game.soundEnabled);
        tap(menu.stage.buttons.get(menu.stage.buttons.size - 1));
        assertTrue(Game.soundEnabled);
    }

    @Test
    public void aTapClicksOnceWithItsSoundOnlyWhenSoundsAreOn() {
        Probe probe = probe();
        c_2 press = Assets.get("data/sounds/button_press.mp3", c_2.class);
        // The press sound's play count is read before tapping, so only this test's taps are
        // counted.
        int plays = press.plays;
        tap(probe);
        assertEquals(1, probe.clicks);
        assertEquals(plays + 1, press.plays);
        // With sounds off the tap must still click once, but the sound count must not grow.
        Game.soundEnabled = false;
        tap(probe);
        assertEquals(2, probe.clicks);
        assertEquals(plays + 1, press.plays);
    }

    @Test
    public void aDragFartherThanTheThresholdCancelsThePress() {
        Probe probe = probe();
        Play.touch(MotionEvent.ACTION_DOWN, menu.stage, probe, menu.camera);
        assertTrue(probe.pressed);
        // Play.lastX and lastY hold where the press landed, so later moves are measured from it.
        float x = Play.lastX, y = Play.lastY;
        // A move of 3 keeps the press and one of 15 cancels it, so the threshold lies between
        // those distances.
        Play.touch(MotionEvent.ACTION_MOVE, x + 3, y);
        assertTrue("a small move keeps the press", probe.pressed);
        Play.touch(MotionEvent.ACTION_MOVE, x + 15, y);
        assertFalse(probe.pressed);
        // Lifting after a cancelled press must give no click.
        Play.touch(MotionEvent.ACTION_UP, x + 15, y);
        assertEquals(0, probe.clicks);
    }

    @Test
    public void aToggleClicksOnPressAndIsToldOfTheRelease() {
        Probe probe = probe();
        // A toggle clicks on the press, not again on lifting, and is told of the release once.
        probe.toggle = true;
        Play.touch(MotionEvent.ACTION_DOWN, menu.stage, probe, menu.camera);
        assertEquals(1, probe.clicks);
        Play.touch(MotionEvent.ACTION_UP, menu.stage, probe, menu.camera);
        assertEquals(1, probe.clicks);
        assertEquals(1, probe.releases);
    }

    @Test
    public void anInactiveButtonDoesNotClick() {
        Probe probe = probe();
        // With canPress off the button must neither show as pressed nor click.
        probe.canPress = false;
        tap(probe);
        assertFalse(probe.pressed);
        assertEquals(0, probe.clicks);
    }
}
