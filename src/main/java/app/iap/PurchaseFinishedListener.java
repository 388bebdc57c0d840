/*
 * Handles the outcome of a purchase flow started by PurchaseFlowStarter. On success it stores the
 * token under a per-product preference key and marks the product as owned locally. It then saves
 * the receipt and reports SUCCESS or ERROR to the owner's callback, based on the receipt handler's
 * result. Cancellation and other failures are reported directly with the response code, and every
 * outcome is logged as an analytics event.
 */
package app.iap;

import android.content.Context;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Purchase;

import app.alerts.PreferenceKeys;
import app.account.ParseUtil;
import app.log.LogUtil;
import app.purchase.IAPUtil;
import app.utils.AppUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.models.enums.PurchaseResult;

/*
    Purchase listener on IabHelper
 */
public final class PurchaseFinishedListener implements IabHelper.OnIabPurchaseFinishedListener {

    public final PurchaseFlowStarter owner;

    public final IabHelper helper;

    @Override
    public final void onIabPurchaseFinished(IabResult result, Purchase info) {
        if (result.isSuccess()) {
            LogUtil.logInfo("[IAP] launchPurchaseFlow success");
            Context context = this.owner.context;
            String token = info.getToken();
            String identifier = this.owner.identifier;
            // A success for an identifier other than the two known ids skips the local flags but
            // still saves the receipt.
            switch (identifier) {
                case IapManager.IAP_ELBENIA_JEBROER:
                    PreferenceKeys.unusedJebroerToken.putString(context, token);
                    IAPUtil.setJebroerElbeniaData(context, true);
                    break;
                case IapManager.IAP_TALRIRIX_PRO:
                    PreferenceKeys.unusedProToken.putString(context, token);
                    long now = System.currentTimeMillis();
                    long oneYear = TimeUnit.DAYS.toMillis(365L);
                    // Pro is marked active until now plus 365 days; for example, a purchase at
                    // time t gets an expiry of t + 31,536,000,000 ms.
                    IAPUtil.setTalririxProData(context, true, false, new Date(oneYear + now));
                    break;
            }

            IabHelper iabHelper = this.helper;
            Context receiptContext = this.owner.context;
            String productId = this.owner.identifier;

            /*
                Reports the purchase result once the receipt has been handled
             */
            final class PurchaseResultCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
                @Override
                public Unit invoke(Boolean success) {
                    // The callback hears SUCCESS only when the receipt handler reports true, and
                    // the second argument is always 0 on this path.
                    owner.callback.invoke(success ? PurchaseResult.SUCCESS : PurchaseResult.ERROR, 0);
                    return Unit.INSTANCE;
                }

                PurchaseResultCallback() {
                    super(1);
                }
            }
            PurchaseResultCallback callback = new PurchaseResultCallback();
            ParseUtil.INSTANCE.saveReceipt(receiptContext, info.getToken(), productId, new UnconsumedPurchaseHandler(iabHelper, info, productId, callback));
        } else if (result.getResponse() == -1005) {
            // User pressed back or canceled a dialog
            this.owner.callback.invoke(PurchaseResult.USER_CANCELED, -1005);
        } else {
            // For response 7, the inventory is queried again, which saves receipts for any
            // purchases it finds, but ERROR is still reported.
            if (result.getResponse() == 7) {
                IapManager.queryInventory(IapManager.INSTANCE, this.helper, this.owner.context);
            }

            this.owner.callback.invoke(PurchaseResult.ERROR, result.getResponse());
        }

        // Runs for every outcome, including cancellation; success is the raw result flag.
        HashMap<String, String> tags = new HashMap<>();
        tags.put("success", String.valueOf(result.isSuccess()));
        tags.put("identifier", this.owner.identifier);
        AppUtils.logFlurryEvent("iap - bought", tags);
    }

    public PurchaseFinishedListener(PurchaseFlowStarter owner, IabHelper helper) {
        this.owner = owner;
        this.helper = helper;
    }
}
