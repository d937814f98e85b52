package com.cydaro.meatball;

/**
 * The saved progress of one level.
 */
public class LevelInfo {
    public String levelId;
    public int goal;
    /**
     * New entries start locked, and stored entries that lack this field keep that default.
     */
    public boolean locked = true;
    public boolean completed;
    public int coins;
    public int previousCoins;
    public float bestTime;
}
