// Stand-in for the AppCoins billing service stub: a store where nothing is paid.
package app.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import com.appcoins.billing.AppcoinsBilling;
import java.util.ArrayList;

public class BillingServiceStub extends Binder implements AppcoinsBilling {
    private static Bundle bundle(int code, String listKey) {
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", code);
        if (listKey != null) b.putStringArrayList(listKey, new ArrayList<>());
        return b;
    }

    public int a(int apiVersion, String packageName, String type) {
        return 0;
    }

    public Bundle a(int apiVersion, String packageName, String type, Bundle skusBundle) {
        return bundle(0, "DETAILS_LIST");
    }

    public Bundle a(int apiVersion, String packageName, String sku, String type) {
        return bundle(0, "INAPP_PURCHASE_ITEM_LIST");
    }

    public Bundle a(int apiVersion, String packageName, String sku, String type, String developerPayload) {
        return bundle(1, null);
    }

    public int b(int apiVersion, String packageName, String purchaseToken) {
        return 8;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
