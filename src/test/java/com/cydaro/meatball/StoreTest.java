/*
 * Exercises the hat shop. Each test opens StoreScreen from the menu with a chosen coin balance,
 * taps HatButtons, and checks coins, ownership, selection, achievements and logged events. The
 * SUPPORTER hat's outcome is steered through g.setApprove and g.setError before the tap.
 */
package com.cydaro.meatball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.pay.g;
import com.cydaro.meatball.screen.MenuScreen;
import com.cydaro.meatball.screen.StoreScreen;
import com.cydaro.meatball.ui.MenuButton;
import com.cydaro.meatball.ui.menu.HatButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class StoreTest {
    private StoreScreen store;

    /**
     * Coins are set after start, so they replace whatever the save held. The second-to-last menu
     * button is expected to open the store.
     */
    private void openStore(long coins) throws Exception {
        Play.start();
        PlayerData.getInstance().coins = coins;
        MenuScreen menu = Play.screen(MenuScreen.class);
        Play.tap(menu.stage, menu.stage.buttons.get(menu.stage.buttons.size - 2), menu.camera);
        store = Play.screen(StoreScreen.class);
        Play.frames(0.1f);
    }

    private HatButton hat(HatType type) {
        for (MenuButton button : store.stage.buttons) {
            if (button instanceof HatButton && ((HatButton) button).hat == type) return (HatButton) button;
        }
        throw new AssertionError(type);
    }

    private void tap(MenuButton button) {
        Play.tap(store.stage, button, store.camera);
    }

    private static List<String> unlocked() {
        return ((MainGame) Game.get()).activity.gameHelper.unlocked;
    }

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void theShopListsEveryHatWithItsPriceAndLockAndLeadsBack() throws Exception {
        openStore(0);
        // There is one HatButton per HatType plus one other button at index 0, which leads back to
        // the menu.
        assertEquals(HatType.values().length + 1, store.stage.buttons.size);
        assertNotEquals(hat(HatType.CAP).getX(), hat(HatType.CHEF).getX(), 0.1f);
        // The lock icon is fully transparent on NONE, which is owned from the start, and opaque on
        // CAP.
        assertEquals(0f, hat(HatType.NONE).lockIcon.alpha, 0f);
        assertEquals(1f, hat(HatType.CAP).lockIcon.alpha, 0f);
        assertTrue(store.batch.drawn.contains("50"));
        assertTrue(store.batch.drawn.contains("500"));
        assertTrue("the store gives no price", store.batch.drawn.contains(""));
        tap(store.stage.buttons.get(0));
        assertTrue(Game.get().screen instanceof MenuScreen);

        // After g.setPrice for supporter, reopening the store from menu button 4 draws that text.
        g.setPrice("supporter", "1,99 EUR");
        Play.tap(Play.screen(MenuScreen.class).stage, Play.screen(MenuScreen.class).stage.buttons.get(4),
                Play.screen(MenuScreen.class).camera);
        store = Play.screen(StoreScreen.class);
        Play.frames(0.1f);
        assertTrue(store.batch.drawn.contains("1,99 EUR"));
    }

    @Test
    public void aCoinHatIsBoughtThenSelectedAndStaysOwned() throws Exception {
        openStore(100);
        tap(hat(HatType.CROWN));
        // CROWN costs more than 100 coins, so this tap changes nothing.
        assertEquals("too few coins", 100, PlayerData.getInstance().coins);
        assertFalse(hat(HatType.CROWN).owned);

        tap(hat(HatType.CAP));
        // CAP costs 50; the event records coinsOnPurchase as the balance before paying, which is
        // 100.
        assertEquals(50, PlayerData.getInstance().coins);
        assertTrue(PlayerData.getInstance().isOwned(HatType.CAP));
        assertTrue(unlocked().contains("BUY_HAT"));
        // The event's fields may be printed in either order, so both are accepted.
        assertTrue(logged("GameEvent", "BUY_ITEM {coinsOnPurchase=100, hat=CAP}")
                || logged("GameEvent", "BUY_ITEM {hat=CAP, coinsOnPurchase=100}"));

        // Tapping an owned hat selects it without charging.
        tap(hat(HatType.CAP));
        assertEquals(50, PlayerData.getInstance().coins);
        assertEquals(HatType.CAP, PlayerData.getInstance().selectedHat);
        assertTrue(logged("GameEvent", "SELECT_HAT {hat=CAP}"));
        assertFalse(unlocked().contains("BUY_ALL_HATS"));

        Play.restart();
        assertTrue(PlayerData.getInstance().isOwned(HatType.CAP));
        assertEquals(50, PlayerData.getInstance().coins);
    }

    @Test
    public void owningEveryHatUnlocksBuyAllHats() throws Exception {
        openStore(500);
        for (HatType hat : HatType.values()) {
            // Every other hat is marked owned directly, so buying CROWN with 500 coins completes
            // the set.
            if (hat != HatType.CROWN) PlayerData.getInstance().ownedHats.put(hat, true);
        }
        tap(hat(HatType.CROWN));
        assertTrue(unlocked().contains("BUY_ALL_HATS"));
    }

    @Test
    public void theSupporterHatIsUnpaidUnlessTheStoreApproves() throws Exception {
        openStore(0);
        // waiting is set by hand so the test can see the tap clear it.
        store.waiting = true;
        // Without g.setApprove(true), this purchase leaves the hat unowned and ads enabled.
        tap(hat(HatType.SUPPORTER));
        assertFalse(store.waiting);
        assertFalse(PlayerData.getInstance().isOwned(HatType.SUPPORTER));
        assertTrue(Game.get().isAdsEnabled());

        g.setApprove(true);
        tap(hat(HatType.SUPPORTER));
        assertTrue(PlayerData.getInstance().isOwned(HatType.SUPPORTER));
        assertTrue(hat(HatType.SUPPORTER).owned);
        assertFalse(Game.get().isAdsEnabled());

        // Owning SUPPORTER turns ads off, so a MenuScreen asking for an ad shows none.
        Game.get().setScreen(new MenuScreen(true));
        assertFalse(MenuScreen.showingAd);
        assertFalse(Game.get().tasks.adState.isActive());
    }

    @Test
    public void anErrorRestoresWhatWasBoughtAndAnUnknownSkuIsLogged() throws Exception {
        openStore(0);
        g.setApprove(true);
        tap(hat(HatType.SUPPORTER));
        // Removing the hat from ownedHats and calling updateItems turns the button back to
        // unowned.
        PlayerData.getInstance().ownedHats.remove(HatType.SUPPORTER);
        store.updateItems();
        assertFalse(hat(HatType.SUPPORTER).owned);

        // With g.setError set, the tap clears waiting and yet brings the SUPPORTER hat back as
        // owned.
        g.setError(new RuntimeException("store unreachable"));
        store.waiting = true;
        tap(hat(HatType.SUPPORTER));
        assertFalse(store.waiting);
        assertTrue(PlayerData.getInstance().isOwned(HatType.SUPPORTER));
        assertTrue(hat(HatType.SUPPORTER).owned);

        // Calling g.a with an id the game does not know leads to this log line.
        g.a("unknown.sku");
        assertTrue(logged("MeatballGame", "Unknown IAP id unknown.sku"));
    }
}
