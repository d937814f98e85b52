package com.cydaro.meatball.entity;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.g2d.ak;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.characters.player.LevelResult;

/**
 * Coin subclass drawn from blockerAnimation rather than the coin animation, and built with pickup
 * disabled so touching it never counts a coin.
 */
public class Blocker extends Coin {

    protected a_2 blockerAnimation;

    private boolean triggered = false;

    public Blocker(final float x, final float y) {
        super(x, y);
        originX = 0.9f;
        originY = 0.9f;
        updateBounds();
        active = false;

        // Clears the tasks the Coin constructor queued, so a blocker does not bob.
        getTasks().killAll();
    }

    @Override
    public void draw(final float parentAlpha, final ad batcher) {
        batcher.a(blockerAnimation.b(getStateTime()), getX(), getY(), getWidth() / 2,
                getHeight() / 2, getWidth(), getHeight(), scaleX, scaleY,
                rotation);
    }

    @Override
    public final void act(final float delta) {
        super.act(delta);
        final LevelResult p = game.player;
        // Restart the animation once the player comes close.
        if (!triggered && transform.dst(p.position) < 10 && !p.isDead()) {
            triggered = true;
            setStateTime(0f);
        }
    }

    @Override
    public void load() {
        final ak[] frames = new ak[9];
        // Frames blocker-0 to blocker-8 inclusive, nine in all, matching the array size.
        for (int i = 0; i <= 8; i++) {
            frames[i] = Assets.load("blocker-" + i);
        }
        blockerAnimation = new a_2(0.1f, frames);
    }

    /**
     * @return Blockers are only visible if they're not hidden.
     */
    @Override
    public final boolean isVisible() {
        return !hidden;
    }
}
