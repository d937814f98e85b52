package com.cydaro.meatball.level.result;

/**
 * What a finished run of a level gives: the coins taken and the time taken.
 */
public final class LevelResult {
    public final int coins;
    /**
     * Time taken for the run, stored as given with no check on sign or range.
     */
    public final float time;

    public LevelResult(int coins, float time) {
        this.coins = coins;
        this.time = time;
    }
}
