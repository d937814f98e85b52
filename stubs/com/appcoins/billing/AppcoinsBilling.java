// Stand-in for the AppCoins billing AIDL interface AppcoinsBilling.
package com.appcoins.billing;

import android.os.Bundle;
import android.os.IInterface;

public interface AppcoinsBilling extends IInterface {
    int isBillingSupported(int apiVersion, String packageName, String type);

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle);

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken);

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload);

    int consumePurchase(int apiVersion, String packageName, String purchaseToken);
}
