// Stand-in for libGDX's InputMultiplexer (obfuscated p): hands each event to its processors in
// order until one handles it.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;

public class p implements q {
    private final List<q> processors = new ArrayList<q>();

    public void a(q processor) {
        processors.add(processor);
    }

    private interface Event {
        boolean send(q processor);
    }

    private boolean each(Event event) {
        for (q processor : new ArrayList<q>(processors)) {
            if (event.send(processor)) return true;
        }
        return false;
    }

    public boolean a(int keycode) { return each(r -> r.a(keycode)); }

    public boolean b(int keycode) { return each(r -> r.b(keycode)); }

    public boolean a(char character) { return each(r -> r.a(character)); }

    public boolean a(int x, int y, int pointer, int button) { return each(r -> r.a(x, y, pointer, button)); }

    public boolean b(int x, int y, int pointer, int button) { return each(r -> r.b(x, y, pointer, button)); }

    public boolean a(int x, int y, int pointer) { return each(r -> r.a(x, y, pointer)); }

    public boolean a(int x, int y) { return each(r -> r.a(x, y)); }

    public boolean c(int amount) { return each(r -> r.c(amount)); }
}
