// Stand-in for the in-app-billing sample helper (com.android.vending.billing.util), which no
// registry serves: one purchase of a product, with its token.
package com.android.vending.billing.util;

public class Purchase {
    private final String sku;
    private final String token;

    public Purchase(String sku, String token) {
        this.sku = sku;
        this.token = token;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }
}
