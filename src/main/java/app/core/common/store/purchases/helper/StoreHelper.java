package app.core.common.store.purchases.helper;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.utils.AppUtils;
import nl.talririx.fmcore.data.model.StringParam;

/** The store screens' helpers: their analytics events, and starting a purchase from a screen. */
public final class StoreHelper {

    private StoreHelper() {
    }

    public static void logEvent(String event) {
        AppUtils.logFlurryEventNoParams(event);
    }

    public static void logEventParams(String event, StringParam[] params) {
        AppUtils.logFlurryEventWithParams(event, params);
    }

    /** Starts the purchase of a product through the given starter, when the screen is still there. */
    public static void startPurchase(FragmentActivity activity, String iapIdentifier,
                                     Function2<? super FragmentActivity, ? super String, Unit> starter) {
        if (activity != null && iapIdentifier != null) {
            starter.invoke(activity, iapIdentifier);
        }
    }
}
