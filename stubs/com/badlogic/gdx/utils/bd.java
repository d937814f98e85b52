// Stand-in for libGDX's Pool (obfuscated utils.bd): b() makes a new object, c() obtains a free or
// new one, a(object) frees it.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public abstract class bd<T> {
    private final ArrayList<T> free = new ArrayList<T>();

    public abstract T b();

    public T c() {
        return free.isEmpty() ? b() : free.remove(free.size() - 1);
    }

    public void a(T object) {
        free.add(object);
    }
}
