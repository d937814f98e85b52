/*
 * Handles the reply of a cross-promotion JSON request: the body is parsed into CrossPromoJson, its
 * campaign is compared with the id kept in Configuration, and one of four runnables, each built
 * with this callback, is handed to h.a.postRunnable.
 */
package com.cydaro.meatball;

import com.badlogic.gdx.h;
import com.badlogic.gdx.u;
import com.badlogic.gdx.v;
import com.cydaro.meatball.screen.Json;
import com.cydaro.meatball.screen.crosspromo.CrossPromoJson;

import java.io.IOException;

final class CrossPromoCallback implements v {
    final Game game;

    CrossPromoCallback(Game game) {
        this.game = game;
    }

    @Override
    public final void a(u httpResponse) {
        h.a.log("MeatballGame", "Got JSON response.");
        byte[] response = httpResponse.a();
        try {
            CrossPromoJson json = Json.mapper.readValue(response, CrossPromoJson.class);
            final String campaignId = json.getCampaignId();
            Boolean enabled = json.getCampaignEnabled();
            // A null enabled flag counts as disabled; only an enabled campaign whose id differs
            // from the stored one, or arrives while none is stored, gets CrossPromoNewCampaign,
            // which also receives the Configuration and the new id.
            if (enabled != null && enabled) {
                final Configuration configuration = Configuration.get();
                String current = configuration.getCampaignId();

                if (current == null || !current.equals(campaignId)) {
                    h.a.postRunnable(new CrossPromoNewCampaign(this, configuration, campaignId));
                } else {
                    h.a.postRunnable(new CrossPromoSameCampaign(this));
                }
            } else {
                h.a.postRunnable(new CrossPromoNoCampaign(this));
            }
        } catch (IOException e) {
            h.a.log("MeatballGame", "Failed to parse JSON.", e);
            h.a.postRunnable(new CrossPromoFailed(this));
        }
    }

    @Override
    public final void a(Throwable throwable) {
        // A failed request ends on the same CrossPromoFailed path as a parse error.
        h.a.log("MeatballGame", "Failed to get JSON response.", throwable);
        h.a.postRunnable(new CrossPromoFailed(this));
    }
}
