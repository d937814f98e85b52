// Stand-in for libGDX's ParticleEffect (obfuscated g2d.k): placed and timed, lasting one second;
// the renderer draws nothing.
package com.badlogic.gdx.graphics.g2d;

public class k {
    public float x, y, time;

    public void a(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void a(float delta) {
        time += delta;
    }

    public void a(ad batch) {
        batch.renderCalls++;
    }

    public void a(ad batch, float delta) {
        a(delta);
        a(batch);
    }

    public boolean isComplete() {
        return time >= 1f;
    }
}
