/*
 * Lazily loaded, process-wide settings object holding the sound flag and the last seen
 * cross-promotion campaign id, persisted through JsonStorage's loadJson and saveJson.
 */
package com.cydaro.meatball;

import com.badlogic.gdx.h;

public class Configuration extends JsonStorage<com.cydaro.meatball.Configuration> {

    private static com.cydaro.meatball.Configuration instance;

    private String campaignId;
    private Boolean sounds = true;

    /**
     * Loads once and caches the result; if loadJson returns null a fresh instance is used, whose
     * sounds starts true and campaignId null, and later calls return the same object.
     */
    public static Configuration get() {
        if (instance == null) {
            instance = loadJson(Configuration.class);

            if (instance == null) {
                instance = new Configuration();
            }
        }

        h.a.log("Configuration get", instance.toString());

        return instance;
    }

    /**
     * Reads the cached instance directly, so get() must have run before store().
     */
    public static void store() {
        h.a.log("Configuration store", instance.toString());

        saveJson(Configuration.class, instance);
    }

    public String getCampaignId() {
        return campaignId;
    }

    public Boolean isSounds() {
        return sounds;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setSounds(Boolean sounds) {
        this.sounds = sounds;
    }

    @Override
    public String toString() {
        return "Configuration{" +
                "sounds=" + sounds +
                ", campaignId='" + campaignId + '\'' +
                '}';
    }
}
