// Stand-in for libGDX's Sound (obfuscated b.c_2): plays nothing, but counts its plays.
package com.badlogic.gdx.b;

public class c_2 {
    public int plays;

    public void b() {
        plays++;
    }

    public void a(float volume) {
        plays++;
    }
}
