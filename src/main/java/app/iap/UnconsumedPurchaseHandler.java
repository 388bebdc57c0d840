package app.iap;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.Purchase;

import app.log.LogUtil;
import s0.o;
import s0.v.c.l;

/**
 * Handles a purchase that has not been consumed. True consumes it asynchronously; false reports
 * false at once.
 */
public final class UnconsumedPurchaseHandler extends l implements s0.v.b.l<Boolean, o> {
    public final s0.v.b.l callback;
    public final IabHelper helper;
    public final Purchase purchase;
    public final String sku;

    public UnconsumedPurchaseHandler(IabHelper iabHelper, Purchase purchase, String sku, s0.v.b.l callback) {
        super(1);
        this.helper = iabHelper;
        this.purchase = purchase;
        this.sku = sku;
        this.callback = callback;
    }

    @Override
    public final o invoke(Boolean saveReceipt) {
        // Unboxing a null argument throws here.
        invoke(saveReceipt.booleanValue());
        return o.a;
    }

    public final void invoke(boolean saveReceipt) {
        LogUtil.logInfo$default(null, "[IAP] Unconsumed purchase saveReceipt = " + saveReceipt, 1);
        if (saveReceipt) {
            // The callback is not called here; ConsumeListener calls it once consuming finishes.
            this.helper.consumeAsync(this.purchase, new ConsumeListener(this));
        } else {
            this.callback.invoke(Boolean.valueOf(false));
        }
    }
}
