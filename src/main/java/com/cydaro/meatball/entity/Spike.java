package com.cydaro.meatball.entity;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.g2d.ak;
import com.cydaro.meatball.assets.Assets;

/**
 * Blocker variant lifted 0.6 and stretched 2.5 times vertically.
 */
public final class Spike extends Blocker {

    /**
     * Create a new spike at the desired location.
     * 
     * @param x The entity's initial X position.
     * @param y The entity's initial Y position.
     */
    public Spike(final float x, final float y) {
        // The 0.6 lift moves the bounds; the draw then lowers the image 0.3 to line it up.
        super(x, y + 0.6f);
        originX = 1;
        originY = 0.4f;

        updateBounds();

        scaleY = 2.5f;
    }

    @Override
    public final void draw(final float parentAlpha, final ad batcher) {
        batcher.a(blockerAnimation.b(getStateTime()), getX(), getY() - 0.3f,
                getWidth() / 2,
                getHeight() / 2, getWidth(), getHeight(), scaleX, scaleY,
                rotation);
    }

    @Override
    public final void load() {
        final ak[] frames = new ak[1];
        for (int i = 0; i <= 0; i++) {
            frames[i] = Assets.load("spike-" + i);
        }
        blockerAnimation = new a_2(0.1f, frames);
    }
}
