// Stand-in for the in-app-billing sample helper (com.android.vending.billing.util), which no
// registry serves. It talks to no store: it connects, lists no products and owns nothing, and a
// purchase flow ends unpaid (billing unavailable). Only a test's own call to grantPurchase may
// make the store own a product; consuming a purchase removes it again.
package com.android.vending.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

    private static final Set<String> owned = new LinkedHashSet<>();

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    private boolean setUp;
    private boolean disposed;

    public IabHelper(Context context, String base64PublicKey) {
    }

    /** For tests only: the store owns this product from now on, as after a paid purchase. */
    public static void grantPurchase(String sku) {
        synchronized (owned) {
            owned.add(sku);
        }
    }

    private static String tokenFor(String sku) {
        return "token-" + sku;
    }

    private void checkSetUp() {
        if (disposed || !setUp) {
            throw new IllegalStateException("IabHelper is not set up.");
        }
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of.");
        }
        setUp = true;
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) {
        checkSetUp();
        Inventory inventory = new Inventory();
        synchronized (owned) {
            for (String sku : owned) {
                inventory.purchases.put(sku, new Purchase(sku, tokenFor(sku)));
            }
        }
        return inventory;
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        checkSetUp();
        boolean paid;
        synchronized (owned) {
            paid = owned.contains(sku);
        }
        if (paid) {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), new Purchase(sku, tokenFor(sku)));
        } else {
            listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing unavailable"), null);
        }
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        checkSetUp();
        boolean removed;
        synchronized (owned) {
            removed = owned.remove(purchase.getSku());
        }
        listener.onConsumeFinished(purchase, removed
                ? new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku())
                : new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned: " + purchase.getSku()));
    }

    public void dispose() {
        setUp = false;
        disposed = true;
    }
}
