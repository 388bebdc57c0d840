/*
 * Serves as a getIabHelperAsync callback that reruns the inventory query, using the stored
 * context, once a helper is available.
 */
package app.iap;

import android.content.Context;

import com.android.vending.billing.util.IabHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/*
    Queries the inventory once the helper is available
 */
public final class InventoryRefresher extends Lambda<Unit> implements Function1<IabHelper, Unit> {
    public final Context context;

    @Override
    public Unit invoke(IabHelper helper) {
        // A null helper means setup failed or timed out, so nothing is queried.
        if (helper != null) {
            IapManager.queryInventory(IapManager.INSTANCE, helper, this.context);
        }

        return Unit.INSTANCE;
    }

    public InventoryRefresher(Context context) {
        super(1);
        this.context = context;
    }
}
