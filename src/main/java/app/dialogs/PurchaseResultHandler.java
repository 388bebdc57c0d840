/*
 * Callback that receives the result of the purchase flow started by PurchaseStarter. On true, it
 * takes the dialog held by that starter, reads its sound pack argument and navigates to the
 * download screen with it through AppUtils.safeNavigate. On false, it does nothing.
 */
package app.dialogs;

import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;
import app.utils.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.dialogs.ElbeNiaBuyDialog;
import nl.talririx.models.enums.SoundPacks;

/* Result for Elbenia purchase result. */
public final class PurchaseResultHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final PurchaseStarter parent;

    /* Constructor */
    public PurchaseResultHandler(PurchaseStarter parent) {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
        this.parent = parent;
    }

    @Override
    public Unit invoke(Boolean object) {
        // Unboxing means a null result throws NullPointerException here.
        boolean bool = (boolean) object;
        if (bool) {
            NavController controller = NavHostFragment.findNavController(parent.dialog);
            ElbeNiaBuyDialogArgs args = parent.dialog.getArgs();
            SoundPacks elbeNia = args.elbeNia;
            if (elbeNia == null) {
                Intrinsics.checkNotNullParameter(null, "elbenia");
                throw null;
            } else {
                AppUtils.safeNavigate(controller, new ActionSettingsElbeniaBuyToSettingsElbeniaDownload(elbeNia));
            }
        }

        return Unit.INSTANCE;
    }
}
