/*
 * Checks that starting MainActivity reaches the menu, keeps rendering as virtual time passes and
 * picks the OFFICIAL store for the default package.
 */
package com.cydaro.meatball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydaro.meatball.screen.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land")
public class StartTest {
    @Test
    public void mainActivityStartsTheGameOnTheMenu() throws Exception {
        Play.start();
        MainGame game = (MainGame) Game.get();
        MenuScreen menu = Play.screen(MenuScreen.class);
        int drawn = menu.batch.renderCalls;
        Play.frames(1f);
        // 1 s of frames must add more than 30 render calls to the menu's batch.
        assertTrue("frames ran", menu.batch.renderCalls > drawn + 30);
        assertEquals(Store.OFFICIAL, game.store);
    }
}
