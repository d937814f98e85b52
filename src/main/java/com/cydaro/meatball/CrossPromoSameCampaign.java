/*
 * A Runnable that only logs, under the MeatballGame tag, that the announced campaign is already
 * known.
 */
package com.cydaro.meatball;

import com.badlogic.gdx.h;

final class CrossPromoSameCampaign implements Runnable {
    final CrossPromoCallback callback;

    CrossPromoSameCampaign(CrossPromoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        h.a.log("MeatballGame", "Campaign already known.");
    }
}
