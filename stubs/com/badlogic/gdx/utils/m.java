// Stand-in for libGDX's GdxRuntimeException (obfuscated utils.m).
package com.badlogic.gdx.utils;

public class m extends RuntimeException {
    public m(String message) {
        super(message);
    }
}
