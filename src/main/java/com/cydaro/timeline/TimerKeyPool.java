/*
 * libGDX pool that makes blank TimerKeys when it has none free; it keeps the timeline it was built
 * for.
 */
package com.cydaro.timeline;

import com.badlogic.gdx.utils.Pool;

final class TimerKeyPool extends Pool<TimerKey> {
    final StateTimeline timeline;

    TimerKeyPool(StateTimeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public TimerKey newObject() {
        return new TimerKey();
    }
}
