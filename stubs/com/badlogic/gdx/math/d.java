// Stand-in for libGDX's MathUtils (obfuscated math.d): random numbers.
package com.badlogic.gdx.math;

import java.util.Random;

public final class d {
    private static final Random random = new Random();

    public static float a(float start, float end) {
        return start + random.nextFloat() * (end - start);
    }

    public static int b(int range) {
        return random.nextInt(range + 1);
    }

    public static float c(float range) {
        return random.nextFloat() * range;
    }
}
