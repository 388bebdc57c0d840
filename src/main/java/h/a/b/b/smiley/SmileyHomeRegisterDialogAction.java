/*
 * Dialog callback that closes a confirmation dialog and opens RegisterActivity. The intent is
 * built from the context captured at construction, while the fragment is the one that launches it.
 */
package h.a.b.b.smiley;

import android.content.Context;
import android.content.Intent;

import app.dialog.confirmation.ConfirmationDialog;

import nl.talririx.controllers.activities.register.RegisterActivity;
import nl.talririx.controllers.fragments.smiley.SelectSmileyHomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SmileyHomeRegisterDialogAction extends Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {
    public final Context $context;
    public final SelectSmileyHomeFragment fragment;

    public SmileyHomeRegisterDialogAction(SelectSmileyHomeFragment selectSmileyHomeFragment, Context context) {
        super(1);
        this.fragment = selectSmileyHomeFragment;
        this.$context = context;
    }

    @Override
    public Unit invoke(ConfirmationDialog dialog) {
        // A null dialog fails Kotlin's parameter check, so the register screen opens only when a
        // dialog was passed in, and that dialog is always cancelled first.
        if (dialog != null) {
            dialog.cancel();
            // The register screen starts in a new task.
            this.fragment.startActivity(new Intent(this.$context, RegisterActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return Unit.INSTANCE;
        }
        Intrinsics.checkNotNullParameter(null, "dialog");
        throw null;
    }
}
