/*
 * A Runnable that only logs, under the MeatballGame tag, that the stored campaign was left
 * unchanged.
 */
package com.cydaro.meatball;

import com.badlogic.gdx.h;

final class CrossPromoFailed implements Runnable {
    final CrossPromoCallback callback;

    CrossPromoFailed(CrossPromoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        h.a.log("MeatballGame", "Campaign left as it was.");
    }
}
