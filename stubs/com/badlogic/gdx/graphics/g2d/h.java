// Stand-in for libGDX's GlyphLayout (obfuscated g2d.h): the size b by c of a text in a font.
package com.badlogic.gdx.graphics.g2d;

public class h {
    public float b, c;

    public void a(d font, String text) {
        b = text.length() * 32f * font.a.scaleX;
        c = 32f * font.a.scaleY;
    }
}
