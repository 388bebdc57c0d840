// Stand-in for the in-app-billing sample helper (com.android.vending.billing.util), which no
// registry serves: a product's store listing (the stand-in store lists no prices).
package com.android.vending.billing.util;

public class SkuDetails {
    private final String sku;
    private final String price;

    public SkuDetails(String sku, String price) {
        this.sku = sku;
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }
}
