package com.cydaro.meatball.screen;

/**
 * A screen that sells things and hears how purchases went.
 */
public interface PurchasableScreen {
    void setWaiting(boolean waiting);

    /**
     * Asks the screen to read again what the player owns.
     */
    void refreshItems();

    void setPurchasing(boolean purchasing);
}
