/*
 * Logs a newly announced campaign id under the MeatballGame tag, sets it on the Configuration
 * passed in, and only then calls the static Configuration.store. The order means store always runs
 * after the new id is set.
 */
package com.cydaro.meatball;

import com.badlogic.gdx.h;

/** Stores a newly announced campaign. */
final class CrossPromoNewCampaign implements Runnable {
    final CrossPromoCallback callback;
    private final Configuration configuration;
    private final String campaignId;

    CrossPromoNewCampaign(CrossPromoCallback callback, Configuration configuration, String campaignId) {
        this.callback = callback;
        this.configuration = configuration;
        this.campaignId = campaignId;
    }

    @Override
    public void run() {
        h.a.log("MeatballGame", "New campaign " + campaignId);
        configuration.setCampaignId(campaignId);
        Configuration.store();
    }
}
