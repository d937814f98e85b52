/*
 * Integer constants for the two timer directions: counting up (0) and counting down (1).
 */
package com.cydaro.timeline;

public final class TimerMode {
    public static final int COUNT_UP = 0;
    public static final int COUNT_DOWN = 1;
}
