package com.cydaro.meatball.entity.particles;

import com.badlogic.gdx.graphics.b_2;
import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.g2d.ak;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.characters.Entity;

/**
 * A small coloured speck that drifts up and fades out.
 */
public final class Particle extends Entity {
    private static final b_2 WHITE = new b_2(1f, 1f, 1f, 1f);
    private final b_2 color;
    private final b_2 tint = new b_2(1f, 1f, 1f, 1f);
    private ak region;

    public Particle(float x, float y, b_2 color) {
        setPosition(x, y);
        setSize(0.2f, 0.2f);
        this.color = color;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        setY(getY() + delta * 0.5f);
        alpha -= delta * 2f;
    }

    @Override
    public void draw(float delta, ad batch) {
        batch.a(tint.a(color.H, color.I, color.J, Math.min(alpha, 1f)));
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
