// Stand-in for libGDX's ArrayMap (obfuscated utils.d): keys a and values b in parallel arrays of
// size c.
package com.badlogic.gdx.utils;

import java.util.Arrays;

@SuppressWarnings("unchecked")
public class d<K, V> {
    public K[] a = (K[]) new Object[16];
    public V[] b = (V[]) new Object[16];
    public int c;

    private int indexOf(K key) {
        for (int i = 0; i < c; i++) {
            if (key == null ? a[i] == null : key.equals(a[i])) return i;
        }
        return -1;
    }

    public void a(K key, V value) {
        int i = indexOf(key);
        if (i < 0) {
            if (c == a.length) {
                a = Arrays.copyOf(a, c * 2);
                b = Arrays.copyOf(b, c * 2);
            }
            i = c++;
        }
        a[i] = key;
        b[i] = value;
    }

    public V a(K key) {
        int i = indexOf(key);
        return i < 0 ? null : b[i];
    }

    public K a(int index) {
        if (index >= c) throw new IndexOutOfBoundsException(String.valueOf(index));
        return a[index];
    }

    public V b(int index) {
        if (index >= c) throw new IndexOutOfBoundsException(String.valueOf(index));
        return b[index];
    }

    public void c(int index) {
        if (index >= c) throw new IndexOutOfBoundsException(String.valueOf(index));
        c--;
        System.arraycopy(a, index + 1, a, index, c - index);
        System.arraycopy(b, index + 1, b, index, c - index);
        a[c] = null;
        b[c] = null;
    }
}
