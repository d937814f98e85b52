// Stand-in for libGDX's OrthographicCamera (obfuscated graphics.k): viewport j x k centred on the
// position (m, n); it unprojects screen touches into world coordinates.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.h;
import com.badlogic.gdx.math.Vector3;

public class k {
    public float j = 1, k = 1;
    public float m, n;

    public k() {
    }

    public void a() {
    }

    public Vector3 a(Vector3 screen) {
        float x = screen.x / h.b.b() - 0.5f;
        float y = 0.5f - screen.y / h.b.c();
        return screen.set(m + x * j, n + y * k, 0f);
    }
}
