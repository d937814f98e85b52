/*
 * The analytics event kinds; GameEvent.track sends the name of the kind.
 */
package com.cydaro.meatball.analytics;

public enum EventType {
    SELECT_LEVEL, BUY_ITEM, SELECT_HAT
}
