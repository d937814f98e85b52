/*
 * Invisible trigger, 1 by 3 in size, that spawns its message on the HUD at (0, 0) with its effect
 * type. It fires on first contact with a living, unfinished player. The triggered latch blocks
 * repeats until setVisible, called with either value, re-arms it.
 */
package com.cydaro.meatball.entity;

import com.cydaro.meatball.characters.Entity;
import com.cydaro.meatball.characters.player.LevelResult;
import com.cydaro.meatball.effects.EffectType;

public final class MessageTrigger extends Entity {

    private String message;
    private EffectType type;

    private boolean triggered;

    public MessageTrigger(final float x, final float y, final EffectType type,
            final String message) {
        this.type = type;
        this.message = message;
        setX(x);
        setY(y);
        originY = 3;
        setSize(1, 3);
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
        if (collidesWith(player) && !player.isDead() &&
                !player.finished && !triggered) {
            triggered = true;
            game.level.hud.spawn(0, 0, message, type);
        }
    }
}
