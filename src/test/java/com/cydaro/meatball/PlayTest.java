/*
 * Plays GRASS_1 end to end through the UI. It taps the level's button on the menu, then the HUD's
 * run icon and later its jump icon, and lets frames pass until set x positions are reached. Along
 * the way it checks coins, HUD cues, the checkpoint, the camera and the teleport, then the menu
 * and the files saved at the finish.
 */
package com.cydaro.meatball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cydaro.meatball.characters.player.LevelResult;
import com.cydaro.meatball.level.GameWorld;
import com.cydaro.meatball.screen.LevelScreen;
import com.cydaro.meatball.screen.MenuScreen;
import com.cydaro.meatball.ui.Hud;
import com.cydaro.meatball.ui.MenuButton;
import com.cydaro.meatball.ui.menu.LevelButton;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class PlayTest {
    private LevelScreen level;
    private LevelResult player;
    /**
     * Hold the peak scaleX seen on the HUD's run and jump icons while runUntil steps.
     */
    private float runScale, jumpScale;

    private void runUntil(float x) {
        // Steps in 20 ms frames, at most 500 of them (10 s of game time). It stops early once x is
        // reached or the player dies or finishes; the caller's asserts then tell which one
        // happened.
        for (int i = 0; i < 500 && player.getX() < x && !player.isDead() && !player.finished; i++) {
            Play.frames(0.02f);
            runScale = Math.max(runScale, level.hud.runIcon.scaleX);
            jumpScale = Math.max(jumpScale, level.hud.jumpIcon.scaleX);
        }
    }

    @Test
    public void grass1IsPlayedFromTheMenuToTheFinish() throws Exception {
        Play.start();
        MenuScreen menu = Play.screen(MenuScreen.class);
        for (MenuButton button : menu.stage.buttons) {
            if (button instanceof LevelButton && ((LevelButton) button).level == Level.GRASS_1) {
                Play.tap(menu.stage, button, menu.camera);
            }
        }
        // The switch to LevelScreen is given 1.1 s of frames before the cast below.
        Play.frames(1.1f);
        level = Play.screen(LevelScreen.class);
        GameWorld world = level.world;
        player = world.player;
        Hud hud = level.hud;
        assertEquals(25, world.entities.size);
        // Each name must have been drawn by the level's batch during those frames.
        for (String drawn : new String[]{"meatball", "coin-front", "blocker-0", "spike-0", "breakableblocker-0",
                "blower-3", "flag_red0000", "teleport0000", "thechef0000", "foxie0003", "gull0002", "hedgehog0003",
                "penguin0003", "scorpy0002", "walrus0003"}) {
            assertTrue(drawn, level.batch.drawn.contains(drawn));
        }
        // Keeps camera.m at the start, to check later that it has grown by more than 7 as the
        // player ran.
        float camera = level.camera.m;

        Play.tap(hud.stage, hud.runIcon, level.hudCamera);
        runUntil(8.5f);
        assertEquals(3, player.coinCount);
        assertEquals(3, GameStats.get().coins);
        assertTrue(runScale > 1.05f && jumpScale > 1.05f);
        assertEquals("Jump over the spikes!", hud.message);
        runUntil(9.9f);
        Play.tap(hud.stage, hud.jumpIcon, level.hudCamera);
        // The tap already ran 50 ms of frames, so the jump has lifted the player by now.
        assertTrue(player.getY() > 0);
        runUntil(16.5f);
        // runUntil would have stopped at the spikes on a death, so being alive here means the jump
        // cleared them.
        assertFalse(player.isDead());
        assertEquals(16f, player.checkpoint.x, 0f);
        assertTrue(level.camera.m > camera + 7);
        runUntil(25f);
        assertTrue("teleported", player.getX() >= 30f);
        runUntil(100f);
        assertTrue(player.finished);

        menu = Play.screen(MenuScreen.class);
        Play.frames(0.1f);
        assertTrue(menu.batch.drawn.contains("3 / 3"));
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        JsonNode progress = new ObjectMapper().readTree(new File(files, "meatballgame.progress"));
        assertTrue(progress.get("GRASS_1").get("completed").asBoolean());
        assertEquals(3, progress.get("GRASS_1").get("coins").asInt());
        assertTrue(progress.get("GRASS_1").get("bestTime").floatValue() > 5f);
        assertFalse(progress.get("GRASS_10").get("locked").asBoolean());
        assertEquals(3, new ObjectMapper().readTree(new File(files, "meatballgame.gamestats")).get("coins").asInt());
        assertEquals(3, PlayerData.getInstance().coins);
    }
}
