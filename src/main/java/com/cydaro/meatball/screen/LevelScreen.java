/*
 * Runs one level: each update advances the world and then the HUD by a fixed sixtieth of a second,
 * whatever the frame time, and render draws the world first so the HUD's buttons and messages lie
 * over it. The HUD stage joins the screen's input processor so its buttons receive touches.
 */
package com.cydaro.meatball.screen;

import com.cydaro.meatball.Level;
import com.cydaro.meatball.level.GameWorld;
import com.cydaro.meatball.ui.Hud;
import com.cydaro.screen.BaseScreen;

/**
 * Plays a level: the world under a fixed camera that triggers may move, and the HUD above it.
 */
public final class LevelScreen extends BaseScreen {
    public final Level levelId;
    public final Hud hud;
    public final GameWorld world;

    public LevelScreen(Level level) {
        this.levelId = level;
        hudCamera.j = renderer.virtualWidth;
        hudCamera.k = renderer.virtualHeight;
        camera.m = renderer.virtualWidth / 2 - 1f;
        camera.n = renderer.virtualHeight / 2 - 1f;
        hud = new Hud(hudCamera);
        world = new GameWorld(this, level);
        inputProcessor.addProcessor(hud.stage);
    }

    @Override
    public void update() {
        world.act(1 / 60f);
        hud.act(1 / 60f);
    }

    @Override
    public void render(float delta) {
        world.draw(batch);
        hud.draw(batch);
    }
}
