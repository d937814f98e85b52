// Stand-in for libGDX's BitmapFont (obfuscated g2d.d): 32 by 32 glyphs that the renderer does not
// draw.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

public class d {
    public final e a = new e();
    private final Color color = new Color(1f, 1f, 1f, 1f);

    public void a() {
    }

    public void a(Color tint) {
        color.set(tint.r, tint.g, tint.b, tint.a);
    }

    public void a(ad batch, String text, float x, float y) {
        batch.renderCalls++;
        batch.drawn.add(text);
    }
}
