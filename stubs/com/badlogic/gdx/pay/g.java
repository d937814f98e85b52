// Stand-in for gdx-pay's PurchaseSystem (obfuscated name g): in-memory store that answers unpaid unless a test says otherwise.
package com.badlogic.gdx.pay;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class g {
    private static f observer;
    private static boolean installed, approve;
    private static Throwable error;
    private static final Map<String, String> prices = new HashMap<>();
    private static final Set<String> bought = new LinkedHashSet<>();

    private g() {
    }

    public static void install(f o) {
        observer = o;
        // Install always succeeds at once, calling the observer's install callback before
        // returning; gdx-pay's PurchaseSystem waits for the store's setup, which can fail.
        installed = true;
        o.a();
    }

    public static boolean b() {
        return installed;
    }

    public static Information b(String sku) {
        return new Information(prices.get(sku));
    }

    public static void a(String sku) {
        if (observer == null) return;
        if (error != null) {
            Throwable e = error;
            error = null;
            observer.a(e);
        } else if (approve) {
            bought.add(sku);
            observer.a(new h(sku));
        } else {
            observer.b();
        }
    }

    public static void d() {
        if (observer != null) observer.a(bought.stream().map(h::new).toArray(h[]::new));
    }

    public static void setPrice(String sku, String text) {
        prices.put(sku, text);
    }

    public static void setError(Throwable e) {
        error = e;
    }

    public static void setApprove(boolean a) {
        approve = a;
    }

    public static void reset() {
        approve = installed = false;
        error = null;
        observer = null;
        prices.clear();
        bought.clear();
    }
}
