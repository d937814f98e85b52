package com.cydaro.timeline;

import com.badlogic.gdx.utils.bd;

final class TimerKeyPool extends bd<TimerKey> {
    final StateTimeline timeline;

    TimerKeyPool(StateTimeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public TimerKey b() {
        return new TimerKey();
    }
}
