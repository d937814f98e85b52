package com.cydaro.timeline;

import a.a.j;

/**
 * The tweens a scene node runs, advanced with the node.
 */
public final class LevelStats {
    public final j tweens = new j();

    public void update(float delta) {
        tweens.a(delta);
    }
}
