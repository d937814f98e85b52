// Stand-in for libGDX's AtlasRegion (obfuscated g2d.ak): a named texture region.
package com.badlogic.gdx.graphics.g2d;

public class ak extends TextureRegion {
    public String name;

    public ak(String name) {
        this.name = name;
    }

    // Placeholders have no texture to share, so a copy takes the name alone.
    public ak(ak region) {
        this(region.name);
    }

    public void a(boolean x, boolean y) {
        flip(x, y);
    }
}
