// Stand-in for libGDX's ApplicationListener/Screen lifecycle (obfuscated x).
package com.badlogic.gdx;

public interface x {
    void a();

    void a(float delta);

    void a_(int width, int height);

    void b();

    void c();

    void d();

    void e();
}
