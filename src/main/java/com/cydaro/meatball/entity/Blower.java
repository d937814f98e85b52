/*
 * Launches the player upward when their bounds overlap a fixed sensor rectangle at the blower's
 * spawn point, then runs the blower animation while a one-second blowTimer stays positive. act
 * tests the sensor before counting blowTimer down, and draw reads that same timer to pick between
 * the live state time and a fixed frame time. The constructor turns off coin pickup and solidity
 * and kills the bobbing tasks Coin's constructor added, so the blower stays where its sensor was
 * placed.
 */
package com.cydaro.meatball.entity;

import com.badlogic.gdx.b.c_2;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.g2d.ak;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.h;
import com.badlogic.gdx.math.Rectangle;
import com.cydaro.meatball.Game;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.characters.player.LevelResult;

public final class Blower extends Coin {

    private a_2 blowerAnimation;
    private float blowTimer = 0;
    private final Rectangle sensor = new Rectangle();

    /**
     * Create a new blower at the desired location.
     * 
     * @param x The entity's initial X position.
     * @param y The entity's initial Y position.
     */
    public Blower(final float x, final float y) {
        super(x, y);
        originX = 1;
        originY = 0.2f;
        updateBounds();
        active = false;
        solid = false;
        // The sensor is 1.0 by 0.3 units from (x, y) and is set only here, so later position
        // changes do not move the trigger area.
        sensor.set(x, y, 1.0f, 0.3f);
        getTasks().killAll();
    }

    @Override
    public final void draw(final float parentAlpha, final ad batcher) {
        // While idle the frame is pinned at time 0.3 instead of following getStateTime().
        final float s = (blowTimer > 0.0f) ? getStateTime() : 0.3f;

        // The draw height is padded by 0.8 above getHeight(), and the origin Y is half of that
        // padded height.
        batcher.a(
                blowerAnimation.b(s),
                getX(),
                getY(),
                getWidth() / 2,
                (getHeight() + 0.8f) / 2,
                getWidth(),
                getHeight() + 0.8f,
                scaleX,
                scaleY,
                rotation);
    }

    @Override
    public final void act(final float delta) {
        final LevelResult p = game.player;
        // A new blow can start only once blowTimer has run down to zero or below.
        if (blowTimer <= 0.0f && sensor.overlaps(p.bounds)) {
            blowTimer = 1.0f;
            // Launches only when gravity.y is below -0.3; e.g. gravity.y of -1.0 becomes 7 + 1 =
            // 8. Any other gravity clears the timer, so the check runs again next frame.
            if (p.gravity.y < -0.3f) {
                if (Game.soundEnabled) {
                    Assets.load("data/sounds/blower.mp3", c_2.class).b();
                }
                h.a.log("", "Added velocity");
                // Launch the player upwards.
                p.velocity.y = 7.0f + Math.abs(p.velocity.y);
                p.gravity.y = 7.0f + Math.abs(p.gravity.y);
            }
            else {
                blowTimer = 0.0f;
            } 
        }
        // The countdown runs after the check, so a blow started this frame already loses this
        // frame's delta.
        blowTimer -= delta;
        super.act(delta);
    }

    @Override
    public final void load() {
        final ak[] frames = new ak[3];
        // Loads blower-1 to blower-3 into indexes 0 to 2.
        for (int i = 1; i <= 3; i++) {
            frames[i - 1] = new ak(
                    Assets.load(
                            "blower-" + i));
        }
        blowerAnimation = new a_2(0.03f, frames);
        blowerAnimation.b = PlayMode.LOOP_PINGPONG;
    }
}
