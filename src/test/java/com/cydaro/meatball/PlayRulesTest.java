/*
 * Tests single game rules on GRASS_1. The level is set without the menu, and each test places the
 * player with teleport and leap and lets short spans of frames pass. The tests also cover how
 * GameProgress.recordResult merges results and unlocks achievements.
 */
package com.cydaro.meatball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cydaro.meatball.characters.Enemy;
import com.cydaro.meatball.characters.player.LevelResult;
import com.cydaro.meatball.entity.Coin;
import com.cydaro.meatball.level.GameWorld;
import com.cydaro.meatball.screen.LevelScreen;
import com.cydaro.scene.SceneNode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class PlayRulesTest {
    private GameWorld world;
    private LevelResult player;

    @Before
    public void playGrass1() throws Exception {
        Play.start();
        Game.get().setScreen(new LevelScreen(Level.GRASS_1));
        world = Play.screen(LevelScreen.class).world;
        player = world.player;
    }

    /**
     * Returns the first entity of that type in world order; if there is none, the test fails with
     * an error naming the type.
     */
    private <T extends SceneNode> T first(Class<T> type) {
        for (SceneNode node : world.entities) {
            if (type.isInstance(node)) return type.cast(node);
        }
        throw new AssertionError(type);
    }

    private List<String> unlocked() {
        return ((MainGame) Game.get()).activity.gameHelper.unlocked;
    }

    @Test
    public void aCoinCountsOnceAndDyingResetsTheLevelToTheCheckpoint() {
        player.teleport(3f, 0f);
        Play.frames(0.1f);
        assertTrue(Play.screen(LevelScreen.class).hud.sparkles.size > 0);
        Play.frames(0.4f);
        // Entity index 1 is expected to be the coin just collected; 0.5 s after the teleport it is
        // hidden and counted both in the level and in GameStats.
        Coin coin = (Coin) world.entities.get(1);
        assertTrue(coin.hidden);
        assertEquals(1, player.coinCount);
        assertEquals(1, GameStats.get().coins);

        // Passing x 16 first sets the checkpoint there, so the death at the spike near x 12
        // respawns the player at 16, not at the start.
        player.teleport(16f, 0f);
        Play.frames(0.1f);
        player.teleport(12f, 0f);
        Play.frames(0.1f);
        assertTrue("a spike kills", player.isDead());
        Enemy chef = first(Enemy.class);
        float x = chef.getX();
        Play.frames(0.5f);
        assertEquals("enemies wait while the player is dead", x, chef.getX(), 0f);
        // 1.2 s after the teleport to 12 the player is alive again. The coin is shown again and
        // the level count is back to 0, while GameStats keeps its 1.
        Play.frames(0.6f);
        assertFalse(player.isDead());
        assertEquals(16f, player.getX(), 0f);
        assertFalse(coin.hidden);
        assertEquals(0, player.coinCount);
        assertEquals(1, GameStats.get().coins);
    }

    @Test
    public void landingOnAnEnemyKillsItAndTouchingOneKillsThePlayer() {
        Enemy chef = first(Enemy.class);
        // Starting half a unit above the chef with a downward leap, the player lands on it within
        // 50 ms.
        player.teleport(chef.getX(), chef.getY() + 0.5f);
        player.leap(0f, -1f);
        Play.frames(0.05f);
        assertTrue(chef.isHit() && chef.isDead());
        assertFalse(player.isDead());
        assertTrue("the player bounces", player.gravity.y > 0);

        // The last entity is expected to be the walrus; touching it from its own position kills
        // the player instead.
        Enemy walrus = (Enemy) world.entities.get(world.entities.size - 1);
        player.teleport(walrus.getX(), walrus.getY());
        Play.frames(0.05f);
        assertTrue(player.isDead());
        assertFalse(walrus.isDead());
    }

    @Test
    public void aTeleporterSendsThePlayerToItsTwinAfterItsTimer() {
        player.teleport(20.2f, 0f);
        Play.frames(0.05f);
        // After 50 ms the player has not moved. By 250 ms it is at the twin at x 30, and it is
        // still there 0.5 s later.
        assertEquals(20.2f, player.getX(), 0.01f);
        Play.frames(0.2f);
        assertEquals(30f, player.getX(), 0.01f);
        Play.frames(0.5f);
        assertEquals("the twin cools down", 30f, player.getX(), 0.01f);
    }

    @Test
    public void aBlowerLaunchesOnlyAFallingPlayer() {
        // Standing on the blower at ground level leaves the player on the ground. Falling onto it
        // from 0.2 up then raises gravity.y above 6 and velocity.y to at least 9.
        player.teleport(18.2f, 0f);
        Play.frames(0.1f);
        assertTrue(player.getY() < 0.01f);
        Play.frames(1.1f);
        player.teleport(18.2f, 0.2f);
        player.leap(0f, -2f);
        Play.frames(0.05f);
        assertTrue(player.gravity.y > 6f);
        assertTrue(player.velocity.y >= 9f);
    }

    @Test
    public void recordResultKeepsTheBestAndUnlocksWhatItsRulesGive() {
        // This LevelResult is the one in level.result, built from coins and a time, not the player
        // type imported above. The third argument is what the test's own message calls the goal.
        assertTrue(GameProgress.recordResult(Level.GRASS_10, new com.cydaro.meatball.level.result.LevelResult(16, 30f), 5));
        LevelInfo info = GameProgress.getProgress(Level.GRASS_10);
        assertTrue(info.completed);
        assertEquals(30f, info.bestTime, 0f);
        assertFalse(GameProgress.getProgress(Level.WINTER_HARDBALL).locked);
        assertTrue(unlocked().contains("COINS_15"));
        assertTrue(unlocked().contains("GRASS_COMPLETE"));
        assertFalse("GRASS_1 lacks its coins", unlocked().contains("GRASS_ALL_COINS"));
        assertEquals(16, PlayerData.getInstance().coins);

        // A lower coin count with a better time returns false, yet bestTime still drops from 30 to
        // 20 while coins stay at 16.
        assertFalse(GameProgress.recordResult(Level.GRASS_10, new com.cydaro.meatball.level.result.LevelResult(2, 20f), 5));
        assertEquals(16, info.coins);
        assertEquals(20f, info.bestTime, 0f);
        GameProgress.recordResult(Level.GRASS_10, new com.cydaro.meatball.level.result.LevelResult(2, 25f), 6);
        assertEquals("fewer coins against a new goal keep the best", 16, info.coins);

        GameProgress.recordResult(Level.GRASS_1, new com.cydaro.meatball.level.result.LevelResult(3, 10f), 3);
        assertTrue(unlocked().contains("GRASS_ALL_COINS"));
        // Recording GRASS_1 leaves GRASS_COMPLETE in the list only once.
        assertEquals(1, unlocked().stream().filter("GRASS_COMPLETE"::equals).count());

        // A null result still records DESERT_10, with bestTime 9999, and unlocks DESERT_COMPLETE.
        GameProgress.recordResult(Level.DESERT_10, null, 5);
        assertEquals(9999f, GameProgress.getProgress(Level.DESERT_10).bestTime, 0f);
        assertTrue(unlocked().contains("DESERT_COMPLETE"));
    }
}
