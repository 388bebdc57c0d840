/*
 * Dialog callback that cancels the given confirmation dialog and then has the smiley home fragment
 * dismiss its smiley dialog through a static helper.
 */
package h.a.b.b.smiley;

import app.dialog.confirmation.ConfirmationDialog;

import nl.talririx.controllers.fragments.smiley.SelectSmileyHomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SmileyHomeCancelDialogAction extends Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {
    public final SelectSmileyHomeFragment fragment;

    public SmileyHomeCancelDialogAction(SelectSmileyHomeFragment selectSmileyHomeFragment) {
        super(1);
        this.fragment = selectSmileyHomeFragment;
    }

    @Override
    public Unit invoke(ConfirmationDialog dialog) {
        // The dialog must be non-null; a null one fails Kotlin's parameter check and neither step
        // runs.
        if (dialog != null) {
            dialog.cancel();
            SelectSmileyHomeFragment.dismissSmileyDialog(this.fragment);
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "dialog");
        throw null;
    }
}
