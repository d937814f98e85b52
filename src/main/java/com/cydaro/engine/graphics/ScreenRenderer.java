package com.cydaro.engine.graphics;

import com.badlogic.gdx.graphics.k;

/**
 * Fits a virtual 16:9 view, 10 units high, to the screen.
 */
public final class ScreenRenderer {
    public final k camera;
    public final float aspectRatio = 16f / 9f;
    public final float virtualHeight = 10f;
    /**
     * About 17.78 units wide: 10 times 16/9.
     */
    public final float virtualWidth = virtualHeight * aspectRatio;

    public ScreenRenderer(k camera) {
        this.camera = camera;
    }
}
