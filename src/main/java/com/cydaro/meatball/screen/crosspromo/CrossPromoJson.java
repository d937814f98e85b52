/*
 * Holds a campaign id and enabled flag in private fields without setters, so a field-visible
 * mapper fills them; an absent flag stays null.
 */
package com.cydaro.meatball.screen.crosspromo;

/**
 * The campaign server's answer.
 */
public final class CrossPromoJson {
    private String campaignId;
    private Boolean campaignEnabled;

    public String getCampaignId() {
        return campaignId;
    }

    public Boolean getCampaignEnabled() {
        return campaignEnabled;
    }
}
