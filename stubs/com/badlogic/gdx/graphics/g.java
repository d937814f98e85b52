// Stand-in for libGDX's GL20 (obfuscated graphics.g): the renderer draws nothing.
package com.badlogic.gdx.graphics;

public class g {
    public void glClear(int mask) {
    }
}
