// Stand-in for gdx-pay's Information: the localized price text, null when the store gives none.
package com.badlogic.gdx.pay;

public class Information {
    public String localPricing;

    public Information(String priceText) {
        localPricing = priceText;
    }
}
