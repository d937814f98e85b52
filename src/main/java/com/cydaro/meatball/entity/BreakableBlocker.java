/*
 * Blocker variant that is neither active nor solid, has an originY of 2, and draws only while
 * hidden is false. It draws its single frame twice at half height, one copy above the other.
 * isFinished always returns false.
 */
package com.cydaro.meatball.entity;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.g2d.ak;
import com.cydaro.meatball.assets.Assets;

public final class BreakableBlocker extends Blocker {

    public BreakableBlocker(final float x, final float y) {
        super(x, y);
        originY = 2;
        updateBounds();
        active = false;
        solid = false;
    }

    @Override
    public final void draw(final float parentAlpha, final ad batcher) {
        if (!hidden) {
            // The lower copy starts at getY(), and the next call places the same frame getHeight()
            // / 2 higher, so together they cover the full height.
            batcher.a(blockerAnimation.b(getStateTime()), getX(), getY(), getWidth()
                    / 2,
                    getHeight() / 2, getWidth(), getHeight() / 2,
                    scaleX,
                    scaleY, rotation);
            final ak topFrame = blockerAnimation.b(getStateTime());
            batcher.a(
                    topFrame,
                    getX(), getY() + getHeight() / 2,
                    getWidth() / 2,
                    getHeight() / 2,
                    getWidth(), getHeight() / 2,
                    scaleX,
                    scaleY, rotation);
        }
    }

    @Override
    public final void setVisible(final boolean visible) {
        // Clears hidden whatever the argument and skips the superclass versions, so after any
        // setVisible call draw renders again.
        hidden = false;
    }

    @Override
    public final void load() {
        final ak[] frames = new ak[1];
        // Loads just breakableblocker-0 into the one-element frame array.
        for (int i = 0; i <= 0; i++) {
            frames[i] = Assets.load("breakableblocker-" + i);
        }
        blockerAnimation = new a_2(0.1f, frames);
    }

    @Override
    public final boolean isFinished() {
        return false;
    }

}
