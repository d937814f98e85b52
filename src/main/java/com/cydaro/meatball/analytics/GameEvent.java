/*
 * Builds analytics events through create and collects string parameters in params.entries. track
 * sends the type name and those entries to FlurryAgent. toString produces the "TYPE {entries}"
 * text that Game.logEvent writes to the log, and it does not call track.
 */
package com.cydaro.meatball.analytics;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * An analytics event: its type and its parameters.
 */
public final class GameEvent {
    public final EventType type;
    public final Params params = new Params();

    public static final class Params {
        public final Map<String, String> entries = new HashMap<String, String>();
    }

    private GameEvent(EventType type) {
        this.type = type;
    }

    public static GameEvent create(EventType type) {
        return new GameEvent(type);
    }

    public static void track(GameEvent event) {
        FlurryAgent.logEvent(event.type.name(), event.params.entries);
    }

    @Override
    public String toString() {
        return type + " " + params.entries;
    }
}
