/*
 * Reacts to purchase events for the game's current screen: transactions whose id maps to a HatType
 * grant that hat in PlayerData, and each handler ends by refreshing a PurchasableScreen or
 * releasing its waiting state when one is showing.
 */
package com.cydaro.meatball;

import com.badlogic.gdx.pay.f;
import com.badlogic.gdx.pay.g;
import com.badlogic.gdx.pay.h;
import com.cydaro.meatball.screen.PurchasableScreen;
import com.cydaro.meatball.screen.StoreScreen;

final class MeatballPurchaseObserver implements f {
    final Game game;

    MeatballPurchaseObserver(Game game) {
        this.game = game;
    }

    @Override
    public final void a() {
        if (this.game.screen instanceof PurchasableScreen) {
            PurchasableScreen screen = (PurchasableScreen) this.game.screen;
            screen.setWaiting(false);
        }
    }

    @Override
    public final void a(h transaction) {
        Game game = this.game;
        HatType hat = HatType.fromId(transaction.a);

        if (hat == null) {
            com.badlogic.gdx.h.a.log("MeatballGame", "Unknown IAP id " + transaction.a);
        } else {
            PlayerData instance = PlayerData.getInstance();
            // Only an absent hat is added, so an entry already stored as false stays false;
            // PlayerData is saved either way.
            if (!instance.ownedHats.containsKey(hat)) {
                instance.ownedHats.put(hat, true);
            }
            PlayerData.save();
        }

        if (game.screen instanceof PurchasableScreen) {
            PurchasableScreen screen2 = (PurchasableScreen) game.screen;
            screen2.refreshItems();
            screen2.setWaiting(false);
        }
    }

    @Override
    public final void a(Throwable throwable) {
        com.badlogic.gdx.h.a.log("IAP", "Handling error " + throwable);

        if (this.game.screen instanceof PurchasableScreen) {
            PurchasableScreen screen = (PurchasableScreen) this.game.screen;
            screen.setWaiting(false);
        }

        g.d();
    }

    @Override
    public final void a(h[] transactions) {
        Game game = this.game;
        // Each transaction goes through a(h), which already refreshes a PurchasableScreen per
        // item, and the list then refreshes once more; an empty array grants nothing but still
        // refreshes.
        for (h transaction : transactions) {
            a(transaction);
        }

        if (game.screen instanceof PurchasableScreen) {
            PurchasableScreen screen2 = (PurchasableScreen) game.screen;
            screen2.refreshItems();
            screen2.setWaiting(false);
            return;
        }

        // Reached only when the screen is not a PurchasableScreen, because of the early return
        // above.
        if (game.screen instanceof StoreScreen) {
            StoreScreen screen3 = (StoreScreen) game.screen;
            screen3.updateItems();
            screen3.restored = true;
        }
    }

    @Override
    public final void b() {
        if (this.game.screen instanceof PurchasableScreen) {
            PurchasableScreen screen = (PurchasableScreen) this.game.screen;
            screen.setWaiting(false);
        }
    }
}
