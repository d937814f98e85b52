// Stand-in for libGDX's BitmapFont (obfuscated g2d.d): 32 by 32 glyphs that the renderer does not
// draw.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.b_2;

public class d {
    public final e a = new e();
    private final b_2 color = new b_2(1f, 1f, 1f, 1f);

    public void a() {
    }

    public void a(b_2 tint) {
        color.a(tint.H, tint.I, tint.J, tint.K);
    }

    public void a(ad batch, String text, float x, float y) {
        batch.renderCalls++;
        batch.drawn.add(text);
    }
}
