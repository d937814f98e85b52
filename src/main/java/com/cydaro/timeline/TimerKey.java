/*
 * Key pairing a timer name with an int mode; equals and hashCode both use the two, so equal keys
 * match in hash maps, and the no-argument constructor lets pools make blank keys.
 */
package com.cydaro.timeline;

import java.util.Objects;

public final class TimerKey {
    public String name;
    public int mode;

    public TimerKey() {
    }

    public TimerKey(String name, int mode) {
        this.name = name;
        this.mode = mode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TimerKey && ((TimerKey) o).mode == mode && Objects.equals(((TimerKey) o).name, name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, mode);
    }
}
