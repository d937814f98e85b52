// Stand-in for libGDX's Rectangle (obfuscated math.l): x c, y d, width e, height f.
package com.badlogic.gdx.math;

public class l {
    public float c, d, e, f;

    public l() {
    }

    public l(l rect) {
        a(rect.c, rect.d, rect.e, rect.f);
    }

    public l a(float x, float y, float width, float height) {
        c = x;
        d = y;
        e = width;
        f = height;
        return this;
    }

    public boolean a(float x, float y) {
        return c <= x && c + e >= x && d <= y && d + f >= y;
    }

    public boolean a(l r) {
        return c < r.c + r.e && c + e > r.c && d < r.d + r.f && d + f > r.d;
    }
}
