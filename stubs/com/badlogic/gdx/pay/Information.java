// Stand-in for gdx-pay's Information: the localized price text (b), null when the store gives none.
package com.badlogic.gdx.pay;

public class Information {
    public String b;

    public Information(String priceText) {
        b = priceText;
    }
}
