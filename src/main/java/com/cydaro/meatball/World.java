package com.cydaro.meatball;

import com.badlogic.gdx.utils.a_2;

public enum World {
    GRASS, WINTER, DESERT;

    public final a_2<Level> levels = new a_2<Level>();

    static {
        Level.values();
    }

    void add(Level... members) {
        for (Level level : members) {
            levels.a(level);
            level.world = this;
        }
    }
}
