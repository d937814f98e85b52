/*
 * Invisible one-shot trigger that starts a one-second cubic ease-in-out tween of the level camera
 * toward camera.m plus offset. It fires when a living, unfinished player's X is strictly inside
 * the trigger's horizontal span. setVisible with either value re-arms it, so a level reset can
 * fire it again.
 */
package com.cydaro.meatball.entity;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.equations.Cubic;

import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.k;
import com.cydaro.meatball.characters.player.LevelResult;

public final class CameraTrigger extends Coin {

    private boolean triggered = false;

    private final float offset;

    public CameraTrigger(final float x, final float y, final float offset) {
        super(x, y);
        this.offset = offset;
        active = false;
    }

    @Override
    public final void draw(final float parentAlpha, final ad batcher) {
    }

    @Override
    public final void setVisible(final boolean visible) {
        super.setVisible(visible);
        triggered = false;
    }

    @Override
    public final void act(final float delta) {
        super.act(delta);
        final LevelResult player = game.player;
        // The bounds are strict, so a player exactly at getX() or getX() + getWidth() does not
        // trigger.
        if (!triggered && !player.isDead() && !player.finished &&
                player.getX() > getX() &&
                player.getX() < getX() + getWidth()) {
            triggered = true;
            final k camera = game.level.camera;
            final float to = camera.m + offset;
            final Tween t = Tween.to(camera, 0, 1.0f).target(to);
            t.equation = Cubic.INOUT;
            // The tween goes into the player's task list, not this entity's.
            player.getTasks().add(t);
        }
    }
}
