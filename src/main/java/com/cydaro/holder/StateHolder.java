/*
 * Serializable pair of a value and the State that owns it, both publicly mutable.
 */
package com.cydaro.holder;

import java.io.Serializable;

public class StateHolder<T> implements Serializable {
    public T value;
    public State owner;

    public StateHolder(State owner, T value) {
        this.owner = owner;
        this.value = value;
    }
}
