/*
 * Checkpoint flag that shows the red animation until the living, unfinished player first touches
 * it. On that touch it switches to green, copies its position into player.checkpoint, loads the
 * continue sound asset and spawns three bursts. raised latches the flag so the checkpoint is set
 * only once, and setVisible(false) clears that latch for a reset.
 */
package com.cydaro.meatball.entity;

import com.badlogic.gdx.b.c_2;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.g2d.ak;
import com.cydaro.meatball.Game;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.characters.Entity;
import com.cydaro.meatball.characters.player.LevelResult;

public final class Flag extends Entity {

    private a_2 redAnimation;
    private a_2 greenAnimation;
    private boolean raised = false;

    public Flag(final float x, final float y) {
        setX(x);
        setY(y);
        originY = 3;
        setSize(1, 3);
    }

    @Override
    public final void draw(final float parentAlpha, final ad batcher) {
        // The frame comes from the green or red animation depending on raised, with 1 by 1 as the
        // size arguments and half the 1 by 3 size, (0.5, 1.5), as the origin.
        batcher.a(raised ? greenAnimation.a(getStateTime()) : redAnimation.a(
                getStateTime()),
                getX(),
                getY(),
                getWidth() / 2, getHeight() / 2, 1, 1,
                scaleX, scaleY, rotation);
        super.draw(parentAlpha, batcher);
    }

    @Override
    public final void setVisible(final boolean visible) {
        super.setVisible(visible);
        if (!visible) {
            // Manually unset the flag.
            raised = false;
        }
    }

    @Override
    public final void act(final float delta) {
        final LevelResult player = game.player;
        final boolean touching = collidesWith(player);

        if (touching && !player.isDead() && !player.finished && !raised) {
            if (Game.soundEnabled) {
                Assets.load("data/sounds/continue.mp3", c_2.class).b();
            }
            // The checkpoint takes the flag's own position; e.g. a flag at (12, 4) stores (12, 4).
            player.checkpoint.x = getX();
            player.checkpoint.y = getY();
            raised = true;
            // All three bursts spawn at the same point, 0.5 right of and 0.5 above the flag's
            // position, in the same frame.
            for (int i = 0; i < 3; i++) {
                final float x = getX() + 0.5f;
                final float y = getY() + 0.5f;
                game.spawn(Assets.flagBurst.obtain(), x, y);
            }
        }
        // The base update runs after the touch test on every frame.
        super.act(delta);
    }

    @Override
    public final void load() {
        super.load();
        final ak[] redFrames = new ak[4];
        for (int i = 0; i < 4; i++) {
            // With i from 0 to 3 this loads flag_red0000 to flag_red0003; the green loop below
            // follows the same pattern.
            redFrames[i] = Assets.load(
                    "flag_red000" + i);
        }
        redAnimation = new a_2(0.2f, redFrames);

        final ak[] greenFrames = new ak[4];
        for (int i = 0; i < 4; i++) {
            greenFrames[i] = Assets.load("flag_green000" + i);
        }
        greenAnimation = new a_2(0.2f, greenFrames);
    }

    @Override
    public final boolean isFinished() {
        return false;
    }
}
