/*
 * Opens an overlay on a MenuScreen for a locked level. show attaches the dialog to the menu and
 * turns off input on the menu's stage, so only the dialog's buttons respond; close gives input
 * back. Buttons come in a fixed order: play the previous level (index 0), back (1) and, for the
 * video kind only, video (2). Watching registers a listener on the shared ad state; when that
 * state turns off, the level's id goes into Unlocks, is saved, and a fresh MenuScreen is shown so
 * its lock is rebuilt.
 */
package com.cydaro.meatball.screen;

import com.badlogic.gdx.x;
import com.cydaro.holder.State;
import com.cydaro.holder.StateHolder;
import com.cydaro.holder.StateListener;
import com.cydaro.meatball.Game;
import com.cydaro.meatball.Level;
import com.cydaro.meatball.Unlocks;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.model.Unlockable;
import com.cydaro.meatball.ui.ButtonStage;
import com.cydaro.meatball.ui.MenuButton;

/**
 * Over the menu, for a locked level: says to finish the previous level and offers to play it; the
 * video kind also offers a rewarded video that opens the level once it has been shown.
 */
public final class UnlockDialog {
    public final UnlockType type;
    public final Level previous, level;
    public final ButtonStage stage;
    private final MenuScreen menu;
    private boolean watching;

    private UnlockDialog(UnlockType type, MenuScreen menu, Level previous, Level level) {
        this.type = type;
        this.menu = menu;
        this.previous = previous;
        this.level = level;
        stage = new ButtonStage(menu.camera);
        stage.layout = null;
        stage.addButton(new MenuButton(-5f, -1f, 3f, 2f, Assets.get("icon_play")) {
            @Override
            public void onClick() {
                Game.get().setScreen(new LevelSelectScreen(new LevelScreen(previous)));
            }
        });
        stage.addButton(new MenuButton(-1.5f, -1f, 3f, 2f, Assets.get("icon_back")) {
            @Override
            public void onClick() {
                close();
            }
        });
        if (type == UnlockType.UNLOCK_LEVEL_WATCH_VIDEO) {
            stage.addButton(new MenuButton(2f, -1f, 3f, 2f, Assets.get("icon_video")) {
                @Override
                public void onClick() {
                    watchVideo();
                }
            });
        }
    }

    /**
     * screen must be a MenuScreen; any other screen makes the cast throw ClassCastException.
     */
    public static void show(UnlockType type, x screen, Level previous, Level level) {
        MenuScreen menu = (MenuScreen) screen;
        UnlockDialog dialog = new UnlockDialog(type, menu, previous, level);
        menu.dialog = dialog;
        menu.stage.inputEnabled = false;
        menu.inputProcessor.addProcessor(dialog.stage);
    }

    /**
     * Clearing menu.dialog stops the menu from acting on and drawing this dialog, and the menu's
     * buttons take input again.
     */
    private void close() {
        stage.active = false;
        menu.dialog = null;
        menu.stage.inputEnabled = true;
    }

    private void watchVideo() {
        State adState = Game.get().tasks.adState;
        // watching keeps repeated taps from adding more listeners while a video is pending, though
        // setActive(true) runs on each tap.
        if (!watching) {
            watching = true;
            adState.addListener(new StateListener() {
                @Override
                public void stateChanged(StateHolder<Boolean> holder) {
                    // Reacts only to the state turning false while a video is awaited, and clears
                    // watching first so later state changes do nothing.
                    if (watching && !holder.value) {
                        watching = false;
                        Unlocks.getInstance().unlocked.add(new Unlockable(level.id));
                        Unlocks.save();
                        Game.get().setScreen(new MenuScreen());
                    }
                }
            });
        }
        adState.setActive(true);
    }
}
