/*
 * Kinds of unlock dialog; the video kind adds a third, rewarded-video button.
 */
package com.cydaro.meatball.screen;

public enum UnlockType {
    UNLOCK_LEVEL, UNLOCK_LEVEL_WATCH_VIDEO
}
