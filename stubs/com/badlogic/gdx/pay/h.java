// Stand-in for gdx-pay's Transaction (obfuscated name h): just the sku.
package com.badlogic.gdx.pay;

public class h {
    public String a;

    public h(String sku) {
        a = sku;
    }
}
