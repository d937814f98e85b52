/*
 * Callback that State.setActive calls once for each real change.
 */
package com.cydaro.holder;

public interface StateListener {
    void stateChanged(StateHolder<Boolean> holder);
}
