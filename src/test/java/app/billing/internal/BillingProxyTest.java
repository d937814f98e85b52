/*
 * Checks that BillingProxy passes billing calls through to the stub it wraps: arguments arrive
 * unchanged, including the very same Bundle instance, and results come back unchanged. The
 * StringBuilder records each overridden call in order, so one string comparison checks both the
 * arguments and the order of calls.
 */
package app.billing.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import app.billing.BillingServiceStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingProxyTest {
    @Test
    public void everyCallIsForwardedUnchangedToTheStub() {
        StringBuilder calls = new StringBuilder();
        Bundle skus = new Bundle();
        Bundle answer = new Bundle();
        BillingServiceStub stub = new BillingServiceStub() {
            @Override
            public int a(int v, String packageName, String type) {
                calls.append("supported ").append(v).append(packageName).append(type).append(';');
                return 7;
            }

            @Override
            public Bundle a(int v, String packageName, String type, Bundle bundle) {
                // Appends true only if the proxy passed the test's own skus Bundle, not a copy.
                calls.append("details ").append(bundle == skus).append(';');
                return answer;
            }

            @Override
            public Bundle a(int v, String packageName, String sku, String type, String payload) {
                calls.append("buy ").append(sku).append(type).append(payload).append(';');
                return null;
            }
        };
        BillingProxy proxy = new BillingProxy(stub, (byte) 0);

        assertEquals(7, proxy.a(3, "pkg", "inapp"));
        assertSame(answer, proxy.a(3, "pkg", "inapp", skus));
        assertEquals(null, proxy.a(3, "pkg", "hat", "inapp", "payload"));
        assertEquals("supported 3pkginapp;details true;buy hatinapppayload;", calls.toString());
        // The four-argument a is not overridden, so both sides come from the default stub; equal
        // key sets show the proxy returns the stub's answer.
        assertEquals(stub.a(3, "pkg", "hat", "inapp").keySet(), proxy.a(3, "pkg", "hat", "inapp").keySet());
        // b is not overridden either; the test expects the default stub's 8 back.
        assertEquals(8, proxy.b(3, "pkg", "token"));
        // A bare stub answers a purchase with RESPONSE_CODE 1, and the proxy must keep it.
        assertEquals(1, new BillingProxy(new BillingServiceStub(), (byte) 0).a(3, "pkg", "hat", "inapp", "")
                .getInt("RESPONSE_CODE"));
        // The proxy must hand out the stub itself as its binder.
        assertSame(stub, proxy.asBinder());
    }
}
