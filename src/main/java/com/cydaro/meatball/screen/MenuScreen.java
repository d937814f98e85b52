/*
 * Builds the main menu once, in the constructor: one LevelButton for each level of each World,
 * with the world's index as row and the level's index within it as column, then the shop and sound
 * buttons. Each button's lock is decided at construction from saved progress and the Unlocks set,
 * so a changed lock shows only in a newly built MenuScreen. An open UnlockDialog lives in dialog
 * and is acted on and drawn after the menu's own stage.
 */
package com.cydaro.meatball.screen;

import com.cydaro.meatball.Configuration;
import com.cydaro.meatball.Game;
import com.cydaro.meatball.GameProgress;
import com.cydaro.meatball.Level;
import com.cydaro.meatball.LevelInfo;
import com.cydaro.meatball.Unlocks;
import com.cydaro.meatball.World;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.model.Unlockable;
import com.cydaro.meatball.ui.ButtonStage;
import com.cydaro.meatball.ui.menu.BottomButton;
import com.cydaro.meatball.ui.menu.LevelButton;
import com.cydaro.screen.BaseScreen;

/**
 * The main menu: a button for every level of every world, the hat shop and the sound toggle.
 */
public final class MenuScreen extends BaseScreen {
    /**
     * Static, so it stays set across menu instances; it is raised only when an ad is started after
     * a finished level.
     */
    public static boolean showingAd;

    public final ButtonStage stage;
    public UnlockDialog dialog;
    private final boolean afterLevel;

    public MenuScreen() {
        this(false);
    }

    /** @param afterLevel whether the menu comes back after a finished level */
    public MenuScreen(boolean afterLevel) {
        this.afterLevel = afterLevel;
        stage = new ButtonStage(camera);
        stage.layout = null;
        stage.setPosition(-6f, 2.5f);
        int row = 0;
        for (World world : World.values()) {
            int column = 0;
            for (Level level : world.levels) {
                LevelInfo info = GameProgress.getProgress(level);
                LevelButton button = new LevelButton(column++, row, level, level.id.replace('_', ' '), info);
                // A level counts as open if progress has opened it or an Unlockable with its id
                // was recorded, so a level opened by a video stays open while progress still locks
                // it.
                button.locked = info.locked && !Unlocks.getInstance().isUnlocked(new Unlockable(level.id));
                stage.addButton(button);
            }
            row++;
        }
        BottomButton shop = new BottomButton(-2f, Assets.get("icon_shop")) {
            @Override
            public void onClick() {
                Game.get().setScreen(new StoreScreen());
            }
        };
        // The icon follows the flag at construction; a click flips Game.soundEnabled, swaps the
        // icon and stores the Configuration, so the choice survives a restart.
        BottomButton sound = new BottomButton(2f, Assets.get(Game.soundEnabled ? "icon_sound_on" : "icon_sound_off")) {
            @Override
            public void onClick() {
                Game.soundEnabled = !Game.soundEnabled;
                icon = Assets.get(Game.soundEnabled ? "icon_sound_on" : "icon_sound_off");
                Configuration.get().setSounds(Game.soundEnabled);
                Configuration.store();
            }
        };
        shop.followParent = false;
        sound.followParent = false;
        // The sound button is added last, which the tests rely on to find it as the stage's final
        // button.
        stage.addButton(shop);
        stage.addButton(sound);
        inputProcessor.addProcessor(stage);
    }

    @Override
    public void a() {
        super.a();
        // An ad is started only when this menu follows a finished level and ads are enabled;
        // otherwise a() behaves like the base screen's.
        if (afterLevel && Game.get().isAdsEnabled()) {
            showingAd = true;
            Game.get().tasks.adState.setActive(true);
        }
    }

    @Override
    public void update() {
        stage.act(1 / 60f);
        if (dialog != null) dialog.stage.act(1 / 60f);
    }

    @Override
    public void render(float delta) {
        // The dialog's buttons are drawn after the menu's so they lie on top; dialog is null when
        // none is open.
        stage.drawButtons(batch);
        if (dialog != null) dialog.stage.drawButtons(batch);
    }
}
