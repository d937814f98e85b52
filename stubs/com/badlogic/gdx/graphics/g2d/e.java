// Stand-in for libGDX's BitmapFont.BitmapFontData (obfuscated g2d.e): the font's scale.
package com.badlogic.gdx.graphics.g2d;

public class e {
    public float scaleX = 1, scaleY = 1;

    public void a(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
