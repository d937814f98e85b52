/*
 * A lazily created singleton holding the player's coins, owned hats and selected hat. It is read
 * from JSON storage on first use, or built fresh with only NONE owned. addCoins saves at once,
 * while spend changes memory only until save is called.
 */
package com.cydaro.meatball;

import java.util.HashMap;
import java.util.Map;

/**
 * The player's coins and hats.
 */
public class PlayerData extends JsonStorage<PlayerData> {
    private static PlayerData instance;

    public long coins;
    public Map<HatType, Boolean> ownedHats = new HashMap<HatType, Boolean>();
    public HatType selectedHat = HatType.NONE;

    private PlayerData() {
        ownedHats.put(HatType.NONE, true);
    }

    public static PlayerData getInstance() {
        if (instance == null) {
            instance = loadJson(PlayerData.class);
            if (instance == null) {
                instance = new PlayerData();
            }
        }
        return instance;
    }

    public static void save() {
        saveJson(PlayerData.class, getInstance());
    }

    public static void addCoins(int coins) {
        getInstance().coins += coins;
        save();
    }

    public void spend(long amount) {
        coins -= amount;
    }

    public boolean isOwned(HatType hat) {
        // Boolean.TRUE.equals makes a missing or null entry count as not owned.
        return Boolean.TRUE.equals(ownedHats.get(hat));
    }
}
