// Stand-in for libGDX's Net.HttpResponse (obfuscated u).
package com.badlogic.gdx;

public final class u {
    private final byte[] body;

    public u(byte[] body) {
        this.body = body;
    }

    public byte[] a() {
        return body;
    }
}
