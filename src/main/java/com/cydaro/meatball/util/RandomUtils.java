package com.cydaro.meatball.util;

import com.badlogic.gdx.math.d;

public final class RandomUtils {
    public static float random(float range) {
        return d.c(range);
    }

    public static boolean randomBoolean() {
        return d.b(1) == 1;
    }
}
