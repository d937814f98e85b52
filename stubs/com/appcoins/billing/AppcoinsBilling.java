// Stand-in for the AppCoins billing AIDL interface AppcoinsBilling.
package com.appcoins.billing;

import android.os.Bundle;
import android.os.IInterface;

public interface AppcoinsBilling extends IInterface {
    int a(int apiVersion, String packageName, String type); // isBillingSupported

    Bundle a(int apiVersion, String packageName, String type, Bundle skusBundle); // getSkuDetails

    Bundle a(int apiVersion, String packageName, String sku, String type); // getPurchases-like

    Bundle a(int apiVersion, String packageName, String sku, String type, String developerPayload); // getBuyIntent

    int b(int apiVersion, String packageName, String purchaseToken); // consumePurchase
}
