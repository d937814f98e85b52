// Stand-in for libGDX's Array (obfuscated utils.a_2): an ordered, growing list; b is its size.
package com.badlogic.gdx.utils;

import java.util.Arrays;
import java.util.Iterator;

public class a_2<T> implements Iterable<T> {
    private Object[] items = new Object[16];
    public int b;

    @SafeVarargs
    public static <T> a_2<T> a(T... array) {
        a_2<T> list = new a_2<T>();
        for (T item : array) list.a(item);
        return list;
    }

    public void a(T value) {
        if (b == items.length) items = Arrays.copyOf(items, b * 2);
        items[b++] = value;
    }

    @SuppressWarnings("unchecked")
    public T a(int index) {
        if (index < 0 || index >= b) throw new IndexOutOfBoundsException(String.valueOf(index));
        return (T) items[index];
    }

    public T b(int index) {
        T value = a(index);
        System.arraycopy(items, index + 1, items, index, b - index - 1);
        items[--b] = null;
        return value;
    }

    public boolean a(T value, boolean identity) {
        for (int i = 0; i < b; i++) {
            if (identity ? items[i] == value : value != null && value.equals(items[i])) return true;
        }
        return false;
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            int index;

            public boolean hasNext() {
                return index < b;
            }

            public T next() {
                return a(index++);
            }
        };
    }
}
