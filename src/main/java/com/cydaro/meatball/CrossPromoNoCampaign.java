/*
 * A Runnable that only logs, under the MeatballGame tag, that no cross-promotion campaign is
 * running.
 */
package com.cydaro.meatball;

import com.badlogic.gdx.h;

final class CrossPromoNoCampaign implements Runnable {
    final CrossPromoCallback callback;

    CrossPromoNoCampaign(CrossPromoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        h.a.log("MeatballGame", "No campaign running.");
    }
}
