/*
 * Hat shop: puts a back button and one HatButton per HatType on a stage and draws the player's
 * coin count at (6, 4). Purchase progress reaches it through the PurchasableScreen methods:
 * setWaiting and setPurchasing only record flags, while refreshItems re-reads ownership for every
 * hat button.
 */
package com.cydaro.meatball.screen;

import com.cydaro.meatball.Game;
import com.cydaro.meatball.HatType;
import com.cydaro.meatball.PlayerData;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.text.TextRenderer;
import com.cydaro.meatball.ui.ButtonStage;
import com.cydaro.meatball.ui.MenuButton;
import com.cydaro.meatball.ui.menu.HatButton;
import com.cydaro.screen.BaseScreen;

/**
 * The hat shop: a button for every hat, with the player's coins, and a way back to the menu.
 */
public final class StoreScreen extends BaseScreen implements PurchasableScreen {
    public final ButtonStage stage;
    public boolean waiting, purchasing, restored;

    public StoreScreen() {
        stage = new ButtonStage(camera);
        stage.setPosition(-5.5f, 1f);
        MenuButton back = new MenuButton(-8.5f, 3f, 1.5f, 1.5f, Assets.get("icon_back")) {
            @Override
            public void onClick() {
                Game.get().setScreen(new MenuScreen());
            }
        };
        back.followParent = false;
        stage.addButton(back);
        for (HatType hat : HatType.values()) {
            stage.addButton(new HatButton(hat));
        }
        inputProcessor.addProcessor(stage);
    }

    public void updateItems() {
        // Walks every button on the stage; the instanceof check skips the back button.
        for (MenuButton button : stage.buttons) {
            if (button instanceof HatButton) {
                HatButton hatButton = (HatButton) button;
                hatButton.owned = PlayerData.getInstance().isOwned(hatButton.hat);
                // An owned hat's lock icon turns fully transparent; an unowned one shows it fully
                // opaque.
                hatButton.lockIcon.alpha = hatButton.owned ? 0f : 1f;
            }
        }
    }

    @Override
    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }

    @Override
    public void refreshItems() {
        updateItems();
    }

    @Override
    public void setPurchasing(boolean purchasing) {
        this.purchasing = purchasing;
    }

    @Override
    public void update() {
        stage.act(1 / 60f);
    }

    @Override
    public void render(float delta) {
        stage.drawButtons(batch);
        // Coins are read on every frame, so a purchase shows up without rebuilding the screen.
        TextRenderer.draw(Long.toString(PlayerData.getInstance().coins), 6f, 4f, batch);
    }
}
