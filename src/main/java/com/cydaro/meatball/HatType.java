package com.cydaro.meatball;

/**
 * The hats of the shop: bought with coins, or in the store when they have purchase information.
 */
public enum HatType {
    NONE(0, null), SUPPORTER(0, "supporter"), CAP(50, null), CHEF(150, null), CROWN(500, null);

    public static final class PurchaseInfo {
        public final String sku;

        PurchaseInfo(String sku) {
            this.sku = sku;
        }
    }

    /**
     * Derived from the constant name, so CROWN uses hat_crown and renaming a constant changes the
     * texture.
     */
    public final String textureName = "hat_" + name().toLowerCase();
    public final long price;
    public final PurchaseInfo purchaseInfo;

    HatType(long price, String sku) {
        this.price = price;
        this.purchaseInfo = sku == null ? null : new PurchaseInfo(sku);
    }

    public static HatType fromId(String sku) {
        for (HatType hat : values()) {
            // Hats without a sku never match, and an unknown sku gives null.
            if (hat.purchaseInfo != null && hat.purchaseInfo.sku.equals(sku)) return hat;
        }
        return null;
    }
}
