/*
 * Invisible, non-solid level end that calls game.finishLevel() on every frame in which the living
 * player's X is past the marker.
 */
package com.cydaro.meatball.entity;

import com.badlogic.gdx.graphics.g2d.ad;
import com.cydaro.meatball.characters.player.LevelResult;

public final class Finish extends Coin {

    public Finish(final float x, final float y) {
        super(x, y);
        // With active false, Coin's act never counts this marker as a coin pickup.
        active = false;
        solid = false;
    }

    @Override
    public final void draw(final float parentAlpha, final ad batcher) {
    }

    @Override
    public final void setVisible(final boolean visible) {
        super.setVisible(visible);
    }

    @Override
    public final void act(final float delta) {
        super.act(delta);
        final LevelResult player = game.player;
        // Compares against transform.x, not getX(); a dead player cannot finish.
        if (player.getX() > transform.x && !player.isDead()) {
            game.finishLevel();
        }
    }
}
