/*
 * Four fixed opaque colours, gold, orange, pale yellow and a soft red, indexed by position.
 */
package com.cydaro.meatball.util;

import com.badlogic.gdx.graphics.Color;

public final class Palette {
    public static final Color[] colors = {
            new Color(1f, 0.84f, 0f, 1f), new Color(1f, 0.5f, 0f, 1f), new Color(1f, 1f, 0.6f, 1f),
            new Color(0.9f, 0.3f, 0.3f, 1f)
    };
}
