/*
 * Draws a string at world coordinates with the shared asset font onto the given batch.
 */
package com.cydaro.meatball.text;

import com.badlogic.gdx.graphics.g2d.ad;
import com.cydaro.meatball.assets.Assets;

public final class TextRenderer {
    public static void draw(String text, float x, float y, ad batch) {
        Assets.font().a(batch, text, x, y);
    }
}
