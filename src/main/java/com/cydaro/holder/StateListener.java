package com.cydaro.holder;

public interface StateListener {
    void a(StateHolder<Boolean> holder);
}
