package com.cydaro.holder;

import java.util.ArrayList;
import java.util.List;

/**
 * An on/off state; each change is handed to its listeners as a holder of this state and the new
 * value.
 */
public class State {
    private final List<StateListener> listeners = new ArrayList<StateListener>();
    private boolean active;

    public final void addListener(StateListener listener) {
        listeners.add(listener);
    }

    public final boolean isActive() {
        return active;
    }

    public final void setActive(boolean active) {
        // Setting the same value again notifies no one.
        if (this.active == active) return;
        this.active = active;
        StateHolder<Boolean> holder = new StateHolder<Boolean>(this, active);
        // Iterates over a copy, so a listener may add listeners while being notified.
        for (StateListener listener : new ArrayList<StateListener>(listeners)) {
            listener.stateChanged(holder);
        }
    }
}
