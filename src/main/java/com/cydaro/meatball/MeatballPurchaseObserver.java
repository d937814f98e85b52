package com.cydaro.meatball;

import com.badlogic.gdx.h;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.pay.Transaction;
import com.cydaro.meatball.screen.PurchasableScreen;
import com.cydaro.meatball.screen.StoreScreen;

final class MeatballPurchaseObserver implements PurchaseObserver {
    final Game game;

    MeatballPurchaseObserver(Game game) {
        this.game = game;
    }

    @Override
    public final void handleInstall() {
        if (this.game.screen instanceof PurchasableScreen) {
            PurchasableScreen screen = (PurchasableScreen) this.game.screen;
            screen.setWaiting(false);
        }
    }

    @Override
    public final void handlePurchase(Transaction transaction) {
        HatType hat = HatType.fromId(transaction.identifier);

        if (hat == null) {
            h.a.log("MeatballGame", "Unknown IAP id " + transaction.identifier);
        } else {
            PlayerData instance = PlayerData.getInstance();
            if (!instance.ownedHats.containsKey(hat)) {
                instance.ownedHats.put(hat, true);
            }
            PlayerData.save();
        }

        if (game.screen instanceof PurchasableScreen) {
            PurchasableScreen screen = (PurchasableScreen) game.screen;
            screen.refreshItems();
            screen.setWaiting(false);
        }
    }

    @Override
    public final void handlePurchaseError(Throwable throwable) {
        h.a.log("IAP", "Handling error " + throwable);

        if (this.game.screen instanceof PurchasableScreen) {
            PurchasableScreen screen = (PurchasableScreen) this.game.screen;
            screen.setWaiting(false);
        }

        PurchaseSystem.purchaseRestore();
    }

    @Override
    public final void handleRestore(Transaction[] transactions) {
        for (Transaction transaction : transactions) {
            handlePurchase(transaction);
        }

        if (game.screen instanceof PurchasableScreen) {
            PurchasableScreen screen = (PurchasableScreen) game.screen;
            screen.refreshItems();
            screen.setWaiting(false);
            return;
        }

        if (game.screen instanceof StoreScreen) {
            StoreScreen storeScreen = (StoreScreen) game.screen;
            storeScreen.updateItems();
            storeScreen.restored = true;
        }
    }

    @Override
    public final void handlePurchaseCanceled() {
        if (this.game.screen instanceof PurchasableScreen) {
            PurchasableScreen screen = (PurchasableScreen) this.game.screen;
            screen.setWaiting(false);
        }
    }
}
