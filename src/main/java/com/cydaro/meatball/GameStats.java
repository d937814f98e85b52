package com.cydaro.meatball;

/**
 * Totals over every level played, such as every coin ever picked up.
 */
public class GameStats extends JsonStorage<GameStats> {
    private static GameStats instance;

    public long coins;

    public static GameStats get() {
        if (instance == null) {
            instance = loadJson(GameStats.class);
            // A missing or unreadable file gives a fresh instance with zero coins.
            if (instance == null) {
                instance = new GameStats();
            }
        }
        return instance;
    }

    public static void save() {
        saveJson(GameStats.class, get());
    }
}
