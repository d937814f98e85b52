/*
 * Shows the chosen level's name, with underscores turned into spaces, for SHOW_TIME seconds, then
 * hands over to the LevelScreen built beforehand.
 */
package com.cydaro.meatball.screen;

import com.cydaro.meatball.Game;
import com.cydaro.meatball.text.TextRenderer;
import com.cydaro.screen.BaseScreen;

/**
 * Shows the chosen level's name for a moment, then plays it.
 */
public final class LevelSelectScreen extends BaseScreen {
    public static final float SHOW_TIME = 1f;
    public final LevelScreen next;

    public LevelSelectScreen(LevelScreen next) {
        this.next = next;
    }

    @Override
    public void update() {
        // elapsed grows by one fixed tick per update, so the switch comes after about 60 updates,
        // not after wall-clock time.
        elapsed += 1 / 60f;
        if (elapsed >= SHOW_TIME) Game.get().setScreen(next);
    }

    @Override
    public void render(float delta) {
        TextRenderer.draw(next.levelId.id.replace('_', ' '), -2f, 0f, batch);
    }
}
