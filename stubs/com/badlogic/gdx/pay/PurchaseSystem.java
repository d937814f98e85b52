// Stand-in for gdx-pay's PurchaseSystem: in-memory store that answers unpaid unless a test says otherwise.
package com.badlogic.gdx.pay;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class PurchaseSystem {
    private static PurchaseObserver observer;
    private static boolean installed, approve;
    private static Throwable error;
    private static final Map<String, String> prices = new HashMap<>();
    private static final Set<String> bought = new LinkedHashSet<>();

    private PurchaseSystem() {
    }

    public static void install(PurchaseObserver o) {
        observer = o;
        installed = true;
        o.handleInstall();
    }

    public static boolean hasManager() {
        return installed;
    }

    public static Information getInformation(String sku) {
        return new Information(prices.get(sku));
    }

    public static void purchase(String sku) {
        if (observer == null) return;
        if (error != null) {
            Throwable e = error;
            error = null;
            observer.handlePurchaseError(e);
        } else if (approve) {
            bought.add(sku);
            observer.handlePurchase(new Transaction(sku));
        } else {
            observer.handlePurchaseCanceled();
        }
    }

    public static void purchaseRestore() {
        if (observer != null) observer.handleRestore(bought.stream().map(Transaction::new).toArray(Transaction[]::new));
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
