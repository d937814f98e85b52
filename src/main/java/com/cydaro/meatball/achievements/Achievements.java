/*
 * Passes each unlock to whatever Game.get returns at call time.
 */
package com.cydaro.meatball.achievements;

import com.cydaro.meatball.Game;

public final class Achievements {
    public void unlock(AchievementId id) {
        Game.get().unlockAchievement(id);
    }
}
