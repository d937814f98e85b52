/*
 * Mutable holder for one float time, made through TimerValuePool.
 */
package com.cydaro.timeline;

public final class TimerValue {
    public float time;
}
