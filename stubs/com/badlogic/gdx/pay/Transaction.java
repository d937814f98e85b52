// Stand-in for gdx-pay's Transaction: just the sku.
package com.badlogic.gdx.pay;

public class Transaction {
    public String identifier;

    public Transaction(String sku) {
        identifier = sku;
    }
}
