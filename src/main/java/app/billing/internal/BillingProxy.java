/*
 * Adapts a BillingServiceStub to the AppcoinsBilling interface by passing every call, including
 * asBinder, straight to the wrapped stub with unchanged arguments and returning its result.
 */
package app.billing.internal;

import android.os.Bundle;
import android.os.IBinder;

import app.billing.BillingServiceStub;
import com.appcoins.billing.AppcoinsBilling;

final class BillingProxy implements AppcoinsBilling {
    /**
     * Set once in the constructor and shared by every forwarding method below.
     */
    private final BillingServiceStub service;

    private BillingProxy(BillingServiceStub stub) {
        this.service = stub;
    }

    // Package-level entry point for callers that cannot reach the private constructor.
    BillingProxy(BillingServiceStub stub, byte unused) {
        // The byte argument is ignored; it only gives this constructor a signature distinct from
        // the private one.
        this(stub);
    }

    public final int a(int v, String packageName, String type) {
        return this.service.a(v, packageName, type);
    }

    public final Bundle a(int v, String packageName, String type, Bundle skus) {
        return this.service.a(v, packageName, type, skus);
    }

    public final Bundle a(int v, String packageName, String sku, String type) {
        return this.service.a(v, packageName, sku, type);
    }

    public final Bundle a(int v, String packageName, String sku, String type, String payload) {
        return this.service.a(v, packageName, sku, type, payload);
    }

    @Override
    public final IBinder asBinder() {
        // Returns the stub's binder, since this proxy does not extend Binder itself.
        return this.service.asBinder();
    }

    public final int b(int v, String packageName, String purchaseToken) {
        return this.service.b(v, packageName, purchaseToken);
    }
}
