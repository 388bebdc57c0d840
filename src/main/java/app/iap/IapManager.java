/*
 * Manages one shared billing helper for the app. getIabHelperAsync builds it on first use, arms a
 * ten-second timeout on a main-looper handler, and starts setup. SetupListener then clears the
 * timeout, queries the inventory, caches the helper in the static field and passes it to the
 * callback; failures pass null instead. Inventory handling saves a receipt for each owned product
 * and caches the localized price of both products in preferences. Connection failures are sent as
 * an analytics event that carries a numeric code.
 */
package app.iap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;
import com.android.vending.billing.util.SkuDetails;
import com.vtrafic.app.R;

import java.util.List;

import app.alerts.PreferenceKeys;
import app.account.ParseUtil;
import app.log.LogUtil;
import app.phoneid.prefs.PrefValue;
import app.utils.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.fmcore.data.model.StringParam;

/**
 * Helper class to interact with the Android in-app purchase API
 */
public final class IapManager {

    /**
     * handleActivityResult filters on this code, and PurchaseFlowStarter passes the same literal
     * 1337 to launchPurchaseFlow, so the two must stay equal or purchase results are dropped.
     */
    private static final int REQUEST_CODE_PURCHASE = 1337;

    /**
     * These product ids drive the inventory query and the price cache, and they serve as case
     * labels in PurchaseFinishedListener, so they must stay compile-time constants.
     */
    public static final String IAP_TALRIRIX_PRO = "rw.sp.talririx.prov2";
    public static final String IAP_ELBENIA_JEBROER = "rw.sp.talririx.elbenia.jebroer";

    public static final IapManager INSTANCE = new IapManager();

    private IapManager() {
    }

    /**
     * Holds the pending setup timeout; it is shared by every caller, and stopCurrentTimeOut clears
     * everything posted to it.
     */
    public static Handler timeOutHandler = new Handler(Looper.getMainLooper());

    @SuppressLint("StaticFieldLeak")
    public static IabHelper iabHelper;

    /*
        Call setup and return the helper once finished. Calls the callback immediately if the helper has been
        previously setup.
     */
    public void getIabHelperAsync(final Context context, final Function1<? super IabHelper, Unit> callback) {
        // A ready helper is handed back synchronously, before this method returns, so callers must
        // not assume the callback runs later.
        if (iabHelper != null) {
            callback.invoke(iabHelper);
            return;
        }
        final String base64EncodedPublicKey = context.getString(R.string.iap_base64_encoded_key);
        final IabHelper helper = new IabHelper(context, base64EncodedPublicKey);

        final SetupTimeOut setupTimeOut = new SetupTimeOut(helper, callback);

        // Clears whatever is already queued on the shared handler before arming a new ten-second
        // timer; if setup has not finished by then, SetupTimeOut disposes this helper, reports
        // code 0 and hands null to the callback.
        stopCurrentTimeOut();
        timeOutHandler.postDelayed(new TimeOutRunnable(setupTimeOut), 10000L);

        try {
            helper.startSetup(new SetupListener(helper, context, callback));
        } catch (Exception e) {
            LogUtil.logError("[IAP] Unable to set up Iab helper: " + e);
            // Cancels the timer so a throwing setup is reported once, with code 3, and does not
            // also time out later.
            stopCurrentTimeOut();
            onPlayStoreConnectionFailed(3, e);
            callback.invoke(null);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes, or a result that arrives while no helper is cached, are ignored.
        if (requestCode == REQUEST_CODE_PURCHASE && iabHelper != null) {
            iabHelper.handleActivityResult(requestCode, resultCode, data);
        }
    }

    public void stopCurrentTimeOut() {
        // Passing null removes every callback and message on timeOutHandler, not just the timeout
        // runnable.
        timeOutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The code goes into the event's errorCode parameter; the paths here use 0 for a timeout, 2
     * for a failed setup result and 3 for an exception from startSetup.
     */
    public void onPlayStoreConnectionFailed(int errorCode, Exception e) {
        final String errorMessage = "account - upgrade to pro - error - play store unavailable";
        final String errorCodeString = String.valueOf(errorCode);
        final StringParam stringParam = new StringParam("errorCode", errorCodeString);
        AppUtils.logFlurryEventWithParams(errorMessage, new StringParam[]{stringParam});
        LogUtil.logErrorWithCause("[IAP] Could not connect to the Play Store. " + errorCode + " - " + e, null);
    }

    /*
        Get inventory of IabHelper and fill
     */
    public static void queryInventory(IapManager manager, IabHelper helper, Context context) {
        // Any exception, including one thrown inside initializeInventory, is only logged, so
        // callers get no signal that the query failed.
        try {
            final List<String> skuList = kotlin.collections.CollectionsKt.listOf(new String[]{IAP_TALRIRIX_PRO, IAP_ELBENIA_JEBROER});
            Inventory inventory = helper.queryInventory(true, skuList);
            manager.initializeInventory(helper, context, inventory);
        } catch (Exception e) {
            app.log.LogUtil.logError("[IAP] Error while querying IabHelper inventory: " + e);
        }
    }

    public void initializeInventory(IabHelper helper, Context context, Inventory inventory) {
        for (String sku : kotlin.collections.CollectionsKt.listOf(new String[]{IAP_TALRIRIX_PRO, IAP_ELBENIA_JEBROER})) {
            // Each owned product found here has its token saved as a receipt, and the handler gets
            // the no-op callback, so the outcome of that save is discarded.
            if (inventory.hasPurchase(sku)) {
                LogUtil.logInfo("[IAP] Unconsumed purchased found. Will try consuming it now.");
                Purchase purchase = inventory.getPurchase(sku);
                Function1<? super Boolean, Unit> callback = NoOpBooleanCallback.INSTANCE;

                ParseUtil parseUtil = ParseUtil.INSTANCE;
                String token = purchase.getToken();
                parseUtil.saveReceipt(context, token, sku, new UnconsumedPurchaseHandler(helper, purchase, sku, callback));
            }
        }
        // Prices are saved after the purchase loop; each call catches its own exceptions, so a
        // failure for one product does not stop the other.
        savePriceToPreference(inventory, context, IAP_TALRIRIX_PRO, PreferenceKeys.fmProLastKnownPrice);
        savePriceToPreference(inventory, context, IAP_ELBENIA_JEBROER, PreferenceKeys.jebroerLastKnownPrice);
    }

    public void savePriceToPreference(Inventory inventory, Context context, String productId, PrefValue preference) {
        try {
            // If no details come back for productId, the getPrice call on null throws and the
            // catch below logs it.
            SkuDetails skuDetails = inventory.getSkuDetails(productId);
            CharSequence price = skuDetails.getPrice();

            // A null or empty price leaves the previously cached value in place instead of
            // overwriting it with blank text.
            boolean isPriceEmpty = (price == null || price.length() == 0);
            if (!isPriceEmpty) {
                preference.putString(context, skuDetails.getPrice());
            }

            LogUtil.requireMessage("[IAP] Updated price for " + productId + ": " + skuDetails.getPrice());
        } catch (Exception e) {
            LogUtil.logError("[IAP] Unable to query sku details for " + productId + ": " + e);
        }
    }

    /*
        Disposes the helper and reports a failed connection when the setup takes too long
     */
    public static final class SetupTimeOut extends Lambda<Unit> implements Function0<Unit> {

        public final IabHelper helper;
        public final Function1<? super IabHelper, Unit> callback;

        /**
         * Runs from timeOutHandler ten seconds after setup starts, unless stopCurrentTimeOut
         * cleared it first; the callback receives null as on the other failure paths.
         */
        @Override
        public Unit invoke() {
            this.helper.dispose();
            IapManager.INSTANCE.onPlayStoreConnectionFailed(0, null);
            this.callback.invoke(null);
            return Unit.INSTANCE;
        }

        public SetupTimeOut(IabHelper helper, Function1<? super IabHelper, Unit> callback) {
            super(0);
            this.helper = helper;
            this.callback = callback;
        }
    }


    public static final class SetupListener implements IabHelper.OnIabSetupFinishedListener {
        public final IabHelper helper;
        public final Context context;
        public final Function1<? super IabHelper, Unit> callback;

        public SetupListener(IabHelper helper, Context context, Function1<? super IabHelper, Unit> callback) {
            this.helper = helper;
            this.context = context;
            this.callback = callback;
        }

        @Override
        public final void onIabSetupFinished(IabResult result) {
            // Setup has finished either way, so the pending timer is cleared before it can fire
            // and dispose this helper.
            IapManager.INSTANCE.stopCurrentTimeOut();
            if (result.isSuccess()) {
                // The inventory query runs before the helper is cached and handed to the callback.
                IapManager.queryInventory(IapManager.INSTANCE, this.helper, this.context);
                iabHelper = this.helper;
                this.callback.invoke(iabHelper);
            } else {
                // Oh noes, there was a problem.
                LogUtil.logErrorWithCause("[IAP] Unable to set up Iab helper: " + result.getMessage(), null);
                IapManager.INSTANCE.onPlayStoreConnectionFailed(2, null);
                this.callback.invoke(null);
            }
        }
    }

    /*
        Ignores the result of handling an unconsumed purchase
     */
    public static final class NoOpBooleanCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
        public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback();

        @Override
        public Unit invoke(Boolean success) {
            return Unit.INSTANCE;
        }

        public NoOpBooleanCallback() {
            super(1);
        }
    }
}
