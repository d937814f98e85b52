/*
 * Thin wrappers over libGDX MathUtils; randomBoolean is true when random(1), an int 0 or 1, is 1.
 */
package com.cydaro.meatball.util;

import com.badlogic.gdx.math.MathUtils;

public final class RandomUtils {
    public static float random(float range) {
        return MathUtils.random(range);
    }

    public static boolean randomBoolean() {
        return MathUtils.random(1) == 1;
    }
}
