// Stand-in for libGDX's SpriteBatch (obfuscated g2d.ad): keeps its colour, counts draws and keeps
// the names of the regions and texts drawn; the renderer draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;

import java.util.HashSet;
import java.util.Set;

public class ad {
    private final Color color = new Color(1f, 1f, 1f, 1f);
    public int renderCalls;
    public final Set<String> drawn = new HashSet<String>();

    public void a() {
    }

    public void a(Color tint) {
        color.set(tint.r, tint.g, tint.b, tint.a);
    }

    public Color d() {
        return color;
    }

    public void draw(TextureRegion region, float x, float y, float originX, float originY, float width,
            float height, float scaleX, float scaleY, float rotation) {
        // Counts every draw and never resets; libGDX counts flushes since the last begin.
        renderCalls++;
        if (region instanceof ak) drawn.add(((ak) region).name);
    }

    public void a(ak region, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation) {
        draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
    }

    public void a(ak region, float x, float y, float width, float height) {
        draw(region, x, y, 0f, 0f, width, height, 1f, 1f, 0f);
    }
}
