/*
 * Decides what happens to a purchase that has not been consumed yet. If it is given true, it asks
 * the billing helper to consume the purchase asynchronously, and a ConsumeListener later reports
 * the outcome to the stored callback. If it is given false, it reports false to that callback at
 * once.
 */
package app.iap;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.Purchase;

import app.log.LogUtil;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class UnconsumedPurchaseHandler extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Boolean, Unit> {
    public final kotlin.jvm.functions.Function1 callback;
    public final IabHelper helper;
    public final Purchase purchase;
    public final String sku;

    public UnconsumedPurchaseHandler(IabHelper iabHelper, Purchase purchase, String sku, kotlin.jvm.functions.Function1 callback) {
        super(1);
        this.helper = iabHelper;
        this.purchase = purchase;
        this.sku = sku;
        this.callback = callback;
    }

    @Override
    public final Unit invoke(Boolean saveReceipt) {
        // Boxed entry point of the one-argument function; unboxing throws if saveReceipt is null.
        invoke(saveReceipt.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean saveReceipt) {
        LogUtil.logInfo$default(null, "[IAP] Unconsumed purchase saveReceipt = " + saveReceipt, 1);
        if (saveReceipt) {
            // The callback is not called here; ConsumeListener calls it once consuming finishes.
            this.helper.consumeAsync(this.purchase, new ConsumeListener(this));
        } else {
            // Without consuming, the callback gets false immediately.
            this.callback.invoke(Boolean.valueOf(false));
        }
    }
}
