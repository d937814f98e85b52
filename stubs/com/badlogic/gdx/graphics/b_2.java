// Stand-in for libGDX's Color (obfuscated graphics.b_2): r, g, b, a are H, I, J, K.
package com.badlogic.gdx.graphics;

public class b_2 {
    public static final b_2 e = new b_2(0.5f, 0.5f, 0.5f, 1f);
    public static final b_2 l = new b_2(0f, 1f, 1f, 1f);

    public float H, I, J, K;

    public b_2(float r, float g, float b, float a) {
        this.a(r, g, b, a);
    }

    public b_2 a(float r, float g, float b, float a) {
        H = r;
        I = g;
        J = b;
        K = a;
        return this;
    }
}
