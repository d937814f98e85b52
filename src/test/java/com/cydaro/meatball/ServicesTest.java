/*
 * Checks the services MainGame uses with the app started through Play: the store flavour from the
 * package name, sign-in and achievements, disposal on destroy, event logging, ads after a level,
 * the campaign fetched from a local CrossPromoServer, and saving across a restart. Most checks
 * read lines captured by ShadowLog, which keeps every line of a test, including lines logged
 * before a restart.
 */
package com.cydaro.meatball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cydaro.meatball.achievements.AchievementId;
import com.cydaro.meatball.model.Unlockable;
import com.cydaro.meatball.screen.MenuScreen;
import com.cydaro.meatball.ui.MenuButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Path;

import server.CrossPromoServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class ServicesTest {
    private CrossPromoServer server;

    /**
     * Stops any server a test left running and clears the campaign URL property, so the next test
     * does not see it.
     */
    @After
    public void stopServer() {
        if (server != null) server.stop();
        System.clearProperty(MainGame.CAMPAIGN_URL_SETTING);
    }

    /**
     * Compares whole messages exactly against every line logged under the tag so far.
     */
    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    private static MainActivity activity() {
        return ((MainGame) Game.get()).activity;
    }

    /** Lets frames pass until the campaign's answer was handled. */
    private static void awaitCampaign() throws Exception {
        // Thread.sleep lets real time pass, which idling the looper's virtual clock does not. The
        // loop ends once MeatballGame has logged two lines, or after 200 rounds, and a last 0.1 s
        // of frames follows.
        for (int i = 0; i < 200 && ShadowLog.getLogsForTag("MeatballGame").size() < 2; i++) {
            Thread.sleep(10);
            Play.frames(0.02f);
        }
        Play.frames(0.1f);
    }

    /**
     * Writes the JSON to a temporary file, serves it with CrossPromoServer and points MainGame's
     * campaign URL setting at it; each test calls this before Play.start.
     */
    private void serve(String json) throws Exception {
        Path file = Files.createTempFile("campaign", ".json");
        Files.writeString(file, json);
        server = CrossPromoServer.start(0, file);
        System.setProperty(MainGame.CAMPAIGN_URL_SETTING, server.url());
    }

    @Test
    public void theStoreFlavourFollowsThePackageName() throws Exception {
        Play.start();
        // The default package gives the first game id; changing packageName and restarting
        // switches both the store and the logged id.
        assertTrue(logged("UnityAds", "init gameId YOUR_UNITY_PLAY_GAME_ID"));
        assertTrue(logged("FlurryAgent", "setVersionName 1.0"));
        RuntimeEnvironment.getApplication().getApplicationInfo().packageName = "org.yarr.meatball";
        Play.restart();
        assertEquals(Store.YARR, ((MainGame) Game.get()).store);
        assertTrue(logged("UnityAds", "init gameId YOUR_UNITY_GAME_ID"));
        RuntimeEnvironment.getApplication().getApplicationInfo().packageName = "org.example.meatball";
        Play.restart();
        assertEquals(Store.OTHER, ((MainGame) Game.get()).store);
    }

    @Test
    public void signInConnectsOnTheFirstLaunchOnlyAndTakesAchievementsWhileConnected() throws Exception {
        Play.start();
        assertTrue(activity().gameHelper.isSignedIn());
        Game.getAchievements().unlock(AchievementId.COINS_1000);
        assertTrue(activity().gameHelper.unlocked.contains("COINS_1000"));
        // -1 is Activity.RESULT_OK; the request code must appear in a GameHelper log line.
        activity().onActivityResult(9001, -1, null);
        assertTrue(ShadowLog.getLogsForTag("GameHelper").stream().anyMatch(log -> log.msg.contains("9001")));

        // After a restart the game does not sign in again, unlocks made then are not recorded, and
        // stopping the activity keeps it signed out.
        Play.restart();
        assertFalse(activity().gameHelper.isSignedIn());
        Game.get().unlockAchievement(AchievementId.COINS_5000);
        assertTrue(activity().gameHelper.unlocked.isEmpty());
        Play.controller.stop();
        assertFalse(activity().gameHelper.isSignedIn());
    }

    @Test
    public void theGameIsDisposedOnDestroyUnlessPaused() throws Exception {
        Play.start();
        // Destroy after pause and stop logs no disposed line, while destroy straight from the
        // running activity does. The second start is in the same test, so the first check has to
        // come before it.
        Play.controller.pause().stop().destroy();
        assertFalse(logged("MenuScreen", "disposed"));
        Play.start();
        Play.controller.destroy();
        assertTrue(logged("MenuScreen", "disposed"));
    }

    @Test
    public void eventsReachTheGameLogAndAnalytics() throws Exception {
        Play.start();
        MenuScreen menu = Play.screen(MenuScreen.class);
        // Button 0 on the menu is expected to select GRASS_1.
        Play.tap(menu.stage, menu.stage.buttons.get(0), menu.camera);
        assertTrue(logged("GameEvent", "SELECT_LEVEL {levelId=GRASS_1}"));
        assertTrue(logged("FlurryAgent", "logEvent SELECT_LEVEL {levelId=GRASS_1}"));
    }

    @Test
    public void theMenuAsksForAnAdAfterALevelAndTheAdEndsIt() throws Exception {
        Play.start();
        // A MenuScreen built with true asks for an ad at once; within 0.1 s of frames the ad has
        // ended and both flags are cleared.
        Game.get().setScreen(new MenuScreen(true));
        assertTrue(MenuScreen.showingAd);
        assertTrue(Game.get().tasks.adState.isActive());
        assertTrue(logged("UnityAds", "show"));
        Play.frames(0.1f);
        assertFalse(MenuScreen.showingAd);
        assertFalse(Game.get().tasks.adState.isActive());

        // Each pause and resume adds one UnityAds line while ads are on. Once the SUPPORTER hat is
        // owned it adds none, so the count stays one above the start.
        int changes = ShadowLog.getLogsForTag("UnityAds").size();
        Play.controller.pause().resume();
        assertEquals(changes + 1, ShadowLog.getLogsForTag("UnityAds").size());
        PlayerData.getInstance().ownedHats.put(HatType.SUPPORTER, true);
        Play.controller.pause().resume();
        assertEquals(changes + 1, ShadowLog.getLogsForTag("UnityAds").size());
    }

    @Test
    public void aNewCampaignIsStoredAndHoldsAfterRestart() throws Exception {
        serve("{\"campaignId\": \"spring\", \"campaignEnabled\": true}");
        Play.start();
        awaitCampaign();
        // A new enabled campaign logs its id and becomes Configuration's campaign; after a restart
        // the stored id is recognised.
        assertTrue(logged("MeatballGame", "New campaign spring"));
        assertEquals("spring", Configuration.get().getCampaignId());

        Play.restart();
        awaitCampaign();
        assertTrue(logged("MeatballGame", "Campaign already known."));
        assertEquals("spring", Configuration.get().getCampaignId());
    }

    @Test
    public void aDisabledCampaignIsLeftAlone() throws Exception {
        serve("{\"campaignId\": \"summer\", \"campaignEnabled\": false}");
        Play.start();
        awaitCampaign();
        assertTrue(logged("MeatballGame", "No campaign running."));
        assertNull(Configuration.get().getCampaignId());
    }

    @Test
    public void malformedJsonAndAnUnreachableServerLeaveTheCampaign() throws Exception {
        // Bad JSON and, after the restart, a stopped server both leave the campaign id null.
        serve("{not json");
        Play.start();
        awaitCampaign();
        assertTrue(logged("MeatballGame", "Failed to parse JSON."));
        server.stop();
        server = null;
        Play.restart();
        awaitCampaign();
        assertTrue(logged("MeatballGame", "Failed to get JSON response."));
        assertTrue(logged("MeatballGame", "Campaign left as it was."));
        assertNull(Configuration.get().getCampaignId());
    }

    @Test
    public void savesStartFreshThenLoadWhatTheyStored() throws Exception {
        Play.start();
        assertTrue(Configuration.get().isSounds());
        assertEquals(0, PlayerData.getInstance().coins);
        assertTrue(PlayerData.getInstance().isOwned(HatType.NONE));
        assertTrue(Unlocks.getInstance().unlocked.isEmpty());
        assertEquals(0, GameStats.get().coins);

        // Each store or save call writes its object out; the restart then checks that each value
        // came back from those files.
        Configuration.get().setCampaignId("winter");
        Configuration.store();
        PlayerData.getInstance().selectedHat = HatType.CAP;
        PlayerData.addCoins(12);
        Unlocks.getInstance().unlocked.add(new Unlockable("DESERT_10"));
        Unlocks.save();
        GameStats.get().coins = 1234;
        GameStats.save();

        Play.restart();
        assertEquals("winter", Configuration.get().getCampaignId());
        assertEquals(12, PlayerData.getInstance().coins);
        assertEquals(HatType.CAP, PlayerData.getInstance().selectedHat);
        assertTrue(Unlocks.getInstance().isUnlocked(new Unlockable("DESERT_10")));
        assertEquals(1234, GameStats.get().coins);
    }
}
