// Stand-in for libGDX's Vector3 (obfuscated math.n): x a, y b, z c.
package com.badlogic.gdx.math;

public class n {
    public float a, b, c;

    public n a(float x, float y, float z) {
        a = x;
        b = y;
        c = z;
        return this;
    }

    public n a(n v) {
        return a(v.a, v.b, v.c);
    }

    public n b(n v) {
        return a(a - v.a, b - v.b, c - v.c);
    }

    public float c(n v) {
        float dx = v.a - a, dy = v.b - b, dz = v.c - c;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
