/*
 * libGDX pool that makes fresh TimerValues when it has none free; it keeps the timeline it was
 * built for.
 */
package com.cydaro.timeline;

import com.badlogic.gdx.utils.Pool;

final class TimerValuePool extends Pool<TimerValue> {
    final StateTimeline timeline;

    TimerValuePool(StateTimeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public TimerValue newObject() {
        return new TimerValue();
    }
}
