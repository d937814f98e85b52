package com.cydaro.meatball.util;

import com.badlogic.gdx.graphics.b_2;

public final class Palette {
    public static final b_2[] colors = {
            new b_2(1f, 0.84f, 0f, 1f), new b_2(1f, 0.5f, 0f, 1f), new b_2(1f, 1f, 0.6f, 1f),
            new b_2(0.9f, 0.3f, 0.3f, 1f)
    };
}
