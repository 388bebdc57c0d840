package app.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.purchase.ProAccess;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nl.talririx.models.enums.PurchaseResult;

@RunWith(RobolectricTestRunner.class)
public class IapManagerTest {

    /** Buying Pro through the store helper ends unpaid, and Pro access stays closed. */
    @Test
    public void proPurchaseEndsUnpaidAndGrantsNoProAccess() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context context = activity.getApplicationContext();
        final List<PurchaseResult> results = new ArrayList<>();
        final List<Integer> codes = new ArrayList<>();
        Function2<PurchaseResult, Integer, Unit> callback = new Function2<PurchaseResult, Integer, Unit>() {
            @Override
            public Unit invoke(PurchaseResult result, Integer code) {
                results.add(result);
                codes.add(code);
                return Unit.INSTANCE;
            }
        };

        IapManager.INSTANCE.getIabHelperAsync(context,
                new PurchaseFlowStarter(callback, activity, IapManager.IAP_TALRIRIX_PRO, context));

        assertEquals(1, results.size());
        assertEquals(PurchaseResult.ERROR, results.get(0));
        assertEquals(3, (int) codes.get(0));
        assertFalse(ProAccess.hasProAccess(context));
    }
}
