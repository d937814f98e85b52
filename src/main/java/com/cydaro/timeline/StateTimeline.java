/*
 * Named timers kept in an ArrayMap of pooled TimerKey and TimerValue objects and advanced by
 * update: COUNT_UP timers add delta without end, while COUNT_DOWN timers subtract it and, at zero
 * or below, run the callback registered under their name and are freed and removed.
 */
package com.cydaro.timeline;

import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.ArrayMap;

public final class StateTimeline extends Timeline {

    public final static TimerKey stateTimerKey = new TimerKey("stateTimer", TimerMode.COUNT_UP);

    private final static TimerKey defaultKey = new TimerKey();

    public ArrayMap<TimerKey, TimerValue> timers = new ArrayMap<TimerKey, TimerValue>();
    private ArrayMap<String, Runnable> callbacks  = new ArrayMap<String, Runnable>();

    private Pool<TimerKey> keyPool;
    private Pool<TimerValue> valuePool;

    public StateTimeline() {
        keyPool = new TimerKeyPool(this);
        valuePool = new TimerValuePool(this);
    }

    public final void update(float delta) {
        TimerKey key;
        TimerValue value;

        for(int i=0;i<timers.size;i++) {
            key = timers.getKeyAt(i);
            value = timers.getValueAt(i);

            if(key.mode == TimerMode.COUNT_DOWN) {

                // Example: a count-down of 0.5 updated by 0.3 leaves 0.2; the next 0.3 gives -0.1
                // and fires.
                if((value.time -= delta) <= 0) {
                    Runnable r = callbacks.get(key.name);
                    if(r != null) {
                        // drop the callback registered under this timer's name
                        Object[] names = callbacks.keys;
                        for (int j = 0; j < callbacks.size; j++) {
                            if (key.name == null ? names[j] == null : key.name.equals(names[j])) {
                                callbacks.removeIndex(j);
                                break;
                            }
                        }
                        // The callback is removed before it runs, so it can register a new one
                        // under the same name without that one being dropped.
                        r.run();
                    }
                    keyPool.free(key);
                    valuePool.free(value);
                    // i-- keeps the entry shifted into this slot from being skipped.
                    timers.removeIndex(i--);
                }

            } else if(key.mode == TimerMode.COUNT_UP) {
                value.time += delta;
            }
        }
    }

    public final void schedule(String timer, int mode, float time) {
        TimerKey key = keyPool.obtain();
        key.name = timer;
        key.mode = mode;

        TimerValue value = valuePool.obtain();
        value.time = time;

        timers.put(key, value);
    }

    public final void scheduleCallback(String timer, int mode, float time, Runnable callback) {
        schedule(timer, mode, time);
        // Callbacks are keyed by name only, so a second one under the same name replaces the
        // first, and it runs only when a COUNT_DOWN timer with that name expires.
        callbacks.put(timer, callback);
    }
}
