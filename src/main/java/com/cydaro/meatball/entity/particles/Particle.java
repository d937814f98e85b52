/*
 * A trail speck that rises 0.5 units per second and loses 2 alpha per second. It is drawn with its
 * colour and an alpha capped at 1. GameWorld sets alpha above 1 to delay the fade, and it removes
 * the particle once isFinished sees alpha at or below 0.
 */
package com.cydaro.meatball.entity.particles;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.g2d.ak;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.characters.Entity;

/**
 * A small coloured speck that drifts up and fades out.
 */
public final class Particle extends Entity {
    private static final Color WHITE = new Color(1f, 1f, 1f, 1f);
    private final Color color;
    private final Color tint = new Color(1f, 1f, 1f, 1f);
    private ak region;

    public Particle(float x, float y, Color color) {
        setPosition(x, y);
        setSize(0.2f, 0.2f);
        this.color = color;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        setY(getY() + delta * 0.5f);
        // Example: starting at alpha 1.5, the particle stays fully opaque for 0.25 s and then
        // fades out over 0.5 s.
        alpha -= delta * 2f;
    }

    @Override
    public void draw(float delta, ad batch) {
        // Math.min keeps a delayed particle's alpha from going above 1 in the colour passed.
        batch.a(tint.set(color.r, color.g, color.b, Math.min(alpha, 1f)));
        batch.a(region, getX(), getY(), getWidth(), getHeight());
        batch.a(WHITE);
    }

    @Override
    public void load() {
        region = Assets.get("particle");
    }

    @Override
    public boolean isFinished() {
        return alpha <= 0;
    }
}
