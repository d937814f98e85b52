/*
 * The game's worlds, each holding the levels that Level assigns to it.
 */
package com.cydaro.meatball;

import com.badlogic.gdx.utils.Array;

public enum World {
    GRASS, WINTER, DESERT;

    public final Array<Level> levels = new Array<Level>();

    static {
        // Touches Level so that its static block runs and fills these lists.
        Level.values();
    }

    void add(Level... members) {
        for (Level level : members) {
            levels.add(level);
            level.world = this;
        }
    }
}
