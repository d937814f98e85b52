/*
 * Builds three toggle buttons on its own stage and keeps the input flags they set, plus a list of
 * sparkle particles and one timed message. act advances the stage, the sparkles, dropping finished
 * ones, and the message timer; draw paints buttons, then sparkles, then the message, so text lies
 * on top. running flips on each press, ducking follows press and release, and jumping is only ever
 * set true here, so its reader must clear it.
 */
package com.cydaro.meatball.ui;

import com.badlogic.gdx.graphics.Color;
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
        runIcon = add(new MenuButton(-8f, -4.8f, 2f, 2f, Assets.get("icon_run")) {
            @Override
            public void onClick() {
                running = !running;
            }
        });
        duckIcon = add(new MenuButton(-5.5f, -4.8f, 2f, 2f, Assets.get("icon_duck")) {
            @Override
            public void onClick() {
                ducking = true;
            }

            @Override
            public void onRelease() {
                ducking = false;
            }
        });
        jumpIcon = add(new MenuButton(6f, -4.8f, 2f, 2f, Assets.get("icon_jump")) {
            @Override
            public void onClick() {
                jumping = true;
            }
        });
    }

    private MenuButton add(MenuButton button) {
        // Toggle buttons click on press and are told of the release, which the duck button needs
        // to clear ducking.
        button.toggle = true;
        stage.addButton(button);
        return button;
    }

    public void spawn(float x, float y, Color color, EffectType type) {
        Particle sparkle = new Particle(x, y, color);
        sparkle.load();
        sparkles.add(sparkle);
    }

    /**
     * Shows text for 2 seconds, replacing any current message and restarting its timer.
     */
    public void spawn(float x, float y, String text, EffectType type) {
        message = text;
        messageTime = 2f;
    }

    public void act(float delta) {
        stage.act(delta);
        // Walking backwards lets removeIndex drop a finished sparkle without skipping the one
        // after it.
        for (int i = sparkles.size - 1; i >= 0; i--) {
            sparkles.get(i).act(delta);
            if (sparkles.get(i).isFinished()) sparkles.removeIndex(i);
        }
        // The timer drops on every act, even with no message; from 2 seconds at 1/60 per act, the
        // message clears after 120 acts.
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
