/*
 * Keeps per-level progress in a static map keyed by Level.toString(), loaded from the
 * "meatballgame.progress" handle in the static initializer and written back as Jackson JSON by
 * save(). getProgress creates missing entries on demand and saves at once, so reading an unseen
 * level also writes the file. recordResult updates a level's entry, unlocks its next levels, adds
 * coins to PlayerData and unlocks achievements through Game.get().
 */
package com.cydaro.meatball;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.h;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.cydaro.meatball.level.result.LevelResult;
import com.cydaro.meatball.achievements.AchievementId;

import java.io.IOException;
import java.util.HashMap;

public final class GameProgress {
    /**
     * Levels listed here get locked cleared when their entry is first created; it holds only
     * GRASS_1.
     */
    private static Array<Level> levels = Array.with(new Level[]{Level.GRASS_1});
    private static HashMap<String, LevelInfo> progress;
    private static ObjectMapper mapper = new ObjectMapper();

    static {
        final com.badlogic.gdx.c.a_2 file = h.e.c("meatballgame.progress");
        if (file.c()) {
            try {
                progress = mapper.readValue(file.e(), new ProgressTypeReference());
            } catch (JsonParseException e) {
                // JsonParseException must be caught before IOException because it is a subclass of
                // it; a malformed file is deleted and progress restarts empty, while a Classpath
                // or Internal file cannot be deleted and throws instead.
                e.printStackTrace();
                h.a.log("GameProgress", "Invalid game progress file found, deleting");
                if (file.c == FileType.Classpath) {
                    throw new GdxRuntimeException("Cannot delete a classpath file: " + file.b);
                }
                if (file.c == FileType.Internal) {
                    throw new GdxRuntimeException("Cannot delete an internal file: " + file.b);
                }
                file.e().delete();
                progress = new HashMap<String, LevelInfo>();
            } catch (IOException e) {
                // Other read errors also start empty but leave the file in place, so the next save
                // overwrites it.
                e.printStackTrace();
                h.a.log("GameProgress", "Unable to read game progress file");
                progress = new HashMap<String, LevelInfo>();
            }
        } else {
            progress = new HashMap<String, LevelInfo>();
        }
    }

    public static LevelInfo getProgress(final Level level) {
        LevelInfo data = progress.get(level.toString());
        if (data == null) {
            data = new LevelInfo();
            data.levelId = level.id;
            // goal starts as the level's coinGoal, but recordResult later overwrites it with the
            // time passed in.
            data.goal = level.coinGoal;

            if (levels.contains(level, false)) {
                data.locked = false;
            }
            progress.put(level.toString(), data);
            save();
        }
        return data;
    }

    /**
     * Returns false at the first level not completed, skipping Level.UNKOWN; unseen levels get
     * fresh saved entries along the way.
     */
    public static boolean isAllComplete() {
        for (World world : World.values()) {
            for (Level level : world.levels) {
                if (level.equals(Level.UNKOWN)) {
                    continue;
                }
                final LevelInfo data = getProgress(level);

                if (!data.completed) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns true when the saved coins or goal changed; a null result counts as 0 coins and sets
     * bestTime to 9999.
     */
    public static boolean recordResult(final Level level, final LevelResult result, int time) {
        final LevelInfo savedResult = getProgress(level);
        boolean out = false;
        boolean firstTime = !savedResult.completed;
        int coins = 0;

        if (result != null) {
            coins = result.coins;
        }

        PlayerData.addCoins(coins);

        savedResult.completed = true;
        savedResult.locked = false;

        // Example: saved coins 10 with goal equal to time and a run of 12 coins gives
        // previousCoins 10, coins 12, true; a run of 5 coins with a different time gives
        // previousCoins 10, coins still 10, goal set to time, still true.
        if (savedResult.coins < coins || savedResult.goal != time) {
            savedResult.previousCoins = savedResult.coins;
            savedResult.coins = Math.max(savedResult.coins, coins);
            savedResult.goal = time;
            out = true;
        }

        if (result != null) {
            // A non-positive bestTime means none is recorded yet; otherwise only a lower time
            // replaces it.
            if (savedResult.bestTime <= 0 || savedResult.bestTime > result.time) {
                savedResult.bestTime = result.time;
            }
        } else {
            savedResult.bestTime = 9999;
        }

        // mark following levels as playable
        if (level.nextLevels != null) {
            for (int k = 0; k < level.nextLevels.length; k++) {
                final LevelInfo unlocked = getProgress(level.nextLevels[k]);
                unlocked.locked = false;
            }
        }

        // save
        save();

        // achievements

        if (coins >= 15) {
            Game.get().unlockAchievement(AchievementId.COINS_15);
        }

        // World-completion achievements fire only on the first completion of GRASS_10,
        // WINTER_HARDBALL or DESERT_10, while COINS_15 depends only on this run's coins.
        if (firstTime && savedResult.completed) {
            if(Level.GRASS_10.equals(level)) {
                Game.get().unlockAchievement(AchievementId.GRASS_COMPLETE);
            }


            if(Level.WINTER_HARDBALL.equals(level)) {
                Game.get().unlockAchievement(AchievementId.WINTER_COMPLETE);
            }

            if(Level.DESERT_10.equals(level)) {
                Game.get().unlockAchievement(AchievementId.DESERT_COMPLETE);
            }
        }

        if(level==null) {
            h.a.log("GameProgress", "Ignoring coin check for null level");

            return out;
        }

        World world = level.world;

        if(world==null) {
            h.a.log("GameProgress", "Ignoring coin check, level is null");
            return out;
        } else {
            boolean completed = false;
            // The all-coins scan starts only when this level meets its coinGoal; then every level
            // in world.levels belonging to the same world must hold saved coins of at least its
            // coinGoal, and one short level ends the scan.
            if(savedResult.coins >= level.coinGoal) {
                completed = true;
                for(Level l : world.levels) {
                    if(l.world.equals(world)) {
                        if(getProgress(l).coins < l.coinGoal) {
                            completed = false;
                            break;
                        }
                    }
                }
            }

            if(completed) {
                if(world.equals(World.GRASS)) {
                    Game.get().unlockAchievement(AchievementId.GRASS_ALL_COINS);
                } else if(world.equals(World.WINTER)) {
                    Game.get().unlockAchievement(AchievementId.WINTER_ALL_COINS);
                } else if(world.equals(World.DESERT)) {
                    Game.get().unlockAchievement(AchievementId.DESERT_ALL_COINS);
                } else {
                    h.a.log("GameProgress", "Unknown world " + world);
                }
            }
        }

        return out;
    }

    /**
     * Returns the first of nextLevels, or null for a null level or a null or empty nextLevels.
     */
    public static Level getFirstSubLevel(Level level) {
        if (level != null && level.nextLevels != null && level.nextLevels.length != 0) {
            return level.nextLevels[0];
        }

        return null;
    }

    /**
     * Rewrites the whole map; a write failure is only logged, so memory can run ahead of the file
     * until a later save succeeds.
     */
    private static void save() {
        com.badlogic.gdx.c.a_2 file = h.e.c("meatballgame.progress");
        try {
            mapper.writeValue(file.e(), progress);
        } catch (IOException e) {
            h.a.log("GameProgress", "Unable to save game progress");
            e.printStackTrace();
        }
    }
}
