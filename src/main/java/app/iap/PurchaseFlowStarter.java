/*
 * Serves as a getIabHelperAsync callback that launches the purchase of one product once a helper
 * is available. The PurchaseFinishedListener it creates reads this object's identifier, context
 * and callback. If no helper arrives or the launch throws IllegalStateException, the callback gets
 * ERROR with -1008 and no flow starts.
 */
package app.iap;

import android.app.Activity;
import android.content.Context;

import com.android.vending.billing.util.IabHelper;

import app.log.LogUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import nl.talririx.models.enums.PurchaseResult;

/*
    Purchase flow
 */
public final class PurchaseFlowStarter extends Lambda<Unit> implements Function1<IabHelper, Unit> {

    public final Function2<? super PurchaseResult, ? super Integer, Unit> callback;

    public final Activity activity;

    public final String identifier;

    public final Context context;

    @Override
    public Unit invoke(IabHelper helper) {
        if (helper == null) {
            this.callback.invoke(PurchaseResult.ERROR, -1008);
        } else {
            try {
                // 1337 must equal IapManager's REQUEST_CODE_PURCHASE, or handleActivityResult will
                // not forward the result to the helper.
                helper.launchPurchaseFlow(this.activity, this.identifier, 1337, new PurchaseFinishedListener(this, helper));
            } catch (IllegalStateException e) {
                LogUtil.logError("[IAP] Another async operation was already in progress: " + e);
                this.callback.invoke(PurchaseResult.ERROR, -1008);
            }
        }
        return Unit.INSTANCE;
    }

    public PurchaseFlowStarter(Function2<? super PurchaseResult, ? super Integer, Unit> callback, Activity activity, String identifier, Context context) {
        super(1);
        this.callback = callback;
        this.activity = activity;
        this.identifier = identifier;
        this.context = context;
    }
}
