// Stand-in for libGDX's AndroidApplicationConfiguration (obfuscated b_2).
package com.badlogic.gdx.backends.android;

public class b_2 {
    public boolean q;
}
