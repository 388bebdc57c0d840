/*
 * Receives the billing helper's result for consuming a purchase, logs whether it succeeded,
 * records an event keyed by the owner's sku, and passes the success flag on to the owner's
 * callback, which finishes the flow that UnconsumedPurchaseHandler started.
 */
package app.iap;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Purchase;

import app.utils.AppUtils;
import app.log.LogUtil;
import nl.talririx.fmcore.data.model.StringParam;

import kotlin.jvm.internal.Intrinsics;

public final class ConsumeListener implements IabHelper.OnConsumeFinishedListener {
    public final UnconsumedPurchaseHandler owner;

    public ConsumeListener(UnconsumedPurchaseHandler unconsumedPurchaseHandler) {
        this.owner = unconsumedPurchaseHandler;
    }

    public final void onConsumeFinished(Purchase purchase, IabResult iabResult) {
        StringBuilder sb = new StringBuilder();
        sb.append("[IAP] Consume status for ");
        sb.append(this.owner.sku);
        sb.append(": ");
        // A null result fails this check and throws before anything is logged or reported.
        Intrinsics.checkExpressionValueIsNotNull((Object) iabResult, "result");
        sb.append(iabResult.isSuccess());
        LogUtil.logInfo$default(null, sb.toString(), 1);
        // The event is recorded whatever the outcome; only the callback learns whether consuming
        // succeeded.
        AppUtils.logFlurryEventWithParams("account - purchase - consumed", new StringParam[]{new StringParam("id", this.owner.sku)});
        this.owner.callback.invoke(Boolean.valueOf(iabResult.isSuccess()));
    }
}
