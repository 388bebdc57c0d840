/*
 * Called by the confirmation dialog it is handed to. It ignores the dialog argument and uses the
 * fragment and view saved in the click listener that created it to build and send the
 * forgetfulness email.
 */
package nl.talririx.controllers.fragments.settings.advanced.general;

import android.content.Context;

import app.dialog.confirmation.ConfirmationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ForgetConfirmListener extends Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {
    public final ForgetClickListener clickListener;

    public ForgetConfirmListener(ForgetClickListener clickListener) {
        // The 1 is the arity, matching the single ConfirmationDialog parameter.
        super(1);
        this.clickListener = clickListener;
    }

    @Override
    public Unit invoke(ConfirmationDialog dialog) {
        ForgetClickListener forgetClickListener = this.clickListener;
        SettingsPersonalDataFragment fragment = forgetClickListener.settingsFragment;
        Context context = forgetClickListener.rootView.getContext();
        SettingsPersonalDataFragment.access$fillAndSendEmail(fragment, context);
        return Unit.INSTANCE;
    }
}
