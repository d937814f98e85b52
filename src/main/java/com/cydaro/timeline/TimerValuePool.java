package com.cydaro.timeline;

import com.badlogic.gdx.utils.bd;

final class TimerValuePool extends bd<TimerValue> {
    final StateTimeline timeline;

    TimerValuePool(StateTimeline timeline) {
        this.timeline = timeline;
    }

    @Override
    public TimerValue b() {
        return new TimerValue();
    }
}
