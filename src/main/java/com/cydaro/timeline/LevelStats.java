package com.cydaro.timeline;

import aurelienribon.tweenengine.TweenManager;

/**
 * The tweens a scene node runs, advanced with the node.
 */
public final class LevelStats {
    public final TweenManager tweens = new TweenManager();

    /**
     * The tweens move only when update is called with the elapsed time.
     */
    public void update(float delta) {
        tweens.update(delta);
    }
}
