// Stand-in for libGDX's Sound (obfuscated b.c_2): plays nothing.
package com.badlogic.gdx.b;

public class c_2 {
    public void b() {
    }

    public void a(float volume) {
    }
}
