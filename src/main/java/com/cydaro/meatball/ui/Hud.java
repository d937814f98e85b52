package com.cydaro.meatball.ui;

import com.badlogic.gdx.graphics.b_2;
import com.badlogic.gdx.graphics.g2d.ad;
import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.utils.Array;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.effects.EffectType;
import com.cydaro.meatball.entity.particles.Particle;
import com.cydaro.meatball.text.TextRenderer;

/**
 * The level's overlay: the run, duck and jump buttons, sparkles and messages. The buttons act on
 * press: run starts or stops running, jump asks for a jump, duck holds while pressed.
 */
public final class Hud {
    public final ButtonStage stage;
    public final MenuButton runIcon, duckIcon, jumpIcon;
    public final Array<Particle> sparkles = new Array<Particle>();
    public boolean running, jumping, ducking;
    public String message;
    private float messageTime;

    public Hud(k camera) {
        stage = new ButtonStage(camera);
        stage.layout = null;
        runIcon = add(-8f, "icon_run", () -> running = !running, () -> { });
        duckIcon = add(-5.5f, "icon_duck", () -> ducking = true, () -> ducking = false);
        jumpIcon = add(6f, "icon_jump", () -> jumping = true, () -> { });
    }

    private MenuButton add(float x, String icon, Runnable press, Runnable release) {
        MenuButton button = new MenuButton(x, -4.8f, 2f, 2f, Assets.get(icon)) {
            @Override
            public void onClick() {
                press.run();
            }

            @Override
            public void onRelease() {
                release.run();
            }
        };
        button.toggle = true;
        stage.addButton(button);
        return button;
    }

    public void spawn(float x, float y, b_2 color, EffectType type) {
        Particle sparkle = new Particle(x, y, color);
        sparkle.load();
        sparkles.add(sparkle);
    }

    public void spawn(float x, float y, String text, EffectType type) {
        message = text;
        messageTime = 2f;
    }

    public void act(float delta) {
        stage.act(delta);
        for (int i = sparkles.size - 1; i >= 0; i--) {
            sparkles.get(i).act(delta);
            if (sparkles.get(i).isFinished()) sparkles.removeIndex(i);
        }
        if ((messageTime -= delta) <= 0) message = null;
    }

    public void draw(ad batch) {
        stage.drawButtons(batch);
        for (Particle sparkle : sparkles) {
            sparkle.draw(0f, batch);
        }
        if (message != null) TextRenderer.draw(message, -2f, 3f, batch);
    }
}
