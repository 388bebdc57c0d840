/*
 * Runs one of the two choices on the onboarding choice sheet, chosen by id: 0 opens registration
 * and 1 opens login. ChoiceSheetClickListener builds one instance per id and passes itself as
 * $clickListener. Each run logs a specific event and a generic "button tapped" event, starts the
 * chosen activity from the listener's onboarding fragment, then finishes the host activity so it
 * leaves the back stack.
 */
package app.onboarding.ui;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.utils.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.activities.login.LoginActivity;
import nl.talririx.controllers.activities.register.RegisterActivity;
import nl.talririx.fmcore.data.model.StringParam;

public final class ChoiceSheetAction extends Lambda<Unit> implements Function0<Unit> {
    /** 0 opens registration, 1 opens login. */
    public final int id;
    /**
     * Typed as Object and cast inside invoke, so it must be a FragmentActivity or the cast throws.
     */
    public final Object $activity;
    /**
     * Likewise cast at use; it must be the ChoiceSheetClickListener whose fragment launches the
     * next activity.
     */
    public final Object $clickListener;

    public ChoiceSheetAction(int actionId, Object activity, Object clickListener) {
        super(0);
        this.id = actionId;
        this.$activity = activity;
        this.$clickListener = clickListener;
    }

    @Override
    public final Unit invoke() {
        int actionId = this.id;
        // Any nonzero id goes into this block, and only 1 reaches the login path; id 0 skips it
        // and takes the registration path below.
        if (actionId != 0) {
            if (actionId != 1) {
                throw null;
            }
            AppUtils.logFlurryEventNoParams("walkthrough - action - login button tapped");
            AppUtils.logFlurryEventWithParams("walkthrough - action - button tapped", new StringParam[]{new StringParam("Button", "Login")});
            ((ChoiceSheetClickListener) this.$clickListener).onboardingFragment.startActivity(new Intent(((ChoiceSheetClickListener) this.$clickListener).onboardingFragment.getContext(), LoginActivity.class));
            ((FragmentActivity) this.$activity).finish();
            // The Unit result is only what Function0 needs; callers get no outcome from it.
            return Unit.INSTANCE;
        }
        // Registration path for id 0, mirroring the login branch with its own event names and
        // target activity.
        AppUtils.logFlurryEventNoParams("walkthrough - action - register button tapped");
        AppUtils.logFlurryEventWithParams("walkthrough - action - button tapped", new StringParam[]{new StringParam("Button", "Register")});
        ((ChoiceSheetClickListener) this.$clickListener).onboardingFragment.startActivity(new Intent(((ChoiceSheetClickListener) this.$clickListener).onboardingFragment.getContext(), RegisterActivity.class));
        ((FragmentActivity) this.$activity).finish();
        return Unit.INSTANCE;
    }
}
