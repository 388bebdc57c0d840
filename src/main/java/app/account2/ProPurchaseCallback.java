/*
 * Receives the Boolean result of a pro purchase for the account fragment, logs the outcome as an
 * analytics event and, on success, also logs a Firebase event and navigates the account screen to
 * itself.
 */
package app.account2;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.vtrafic.app.R;

import app.utils.LoggerProvider;
import nl.talririx.controllers.fragments.account.AccountFragment;
import nl.talririx.fmcore.data.model.StringParam;

public final class ProPurchaseCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {

    public final AccountFragment fragment;

    public ProPurchaseCallback(AccountFragment accountFragment) {
        super(1);
        this.fragment = accountFragment;
    }

    @Override
    public kotlin.Unit invoke(Boolean success) {
        // Results that arrive after the fragment is detached are dropped, since finding its
        // NavController needs an attached fragment.
        if (this.fragment.isAdded()) {
            // The Boolean is unboxed here, so a null result throws a NullPointerException.
            if (success) {
                LoggerProvider.AppUtils.logFlurryEventWithParams("account - word pro", new StringParam[]{new StringParam("success", "true")});
                FirebaseAnalytics mFirebaseAnalytics = this.fragment.firebaseAnalytics;
                // The Firebase event is skipped when the fragment has no analytics instance; the
                // LoggerProvider event above is logged either way.
                if (mFirebaseAnalytics != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("content", "true");
                    mFirebaseAnalytics.logEvent("PRO_BOUGHT", bundle);
                }
                // action_accountFragment_self navigates from the account screen back to itself,
                // and safeNavigate wraps the navigate call.
                LoggerProvider.AppUtils.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment), new androidx.navigation.ActionOnlyNavDirections(R.id.action_accountFragment_self));
            } else {
                LoggerProvider.AppUtils.logFlurryEventWithParams("account - word pro", new StringParam[]{new StringParam("success", "false")});
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
