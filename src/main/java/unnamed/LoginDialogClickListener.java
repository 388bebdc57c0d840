/*
 * Handles the two buttons of a not-logged-in dialog in Parking4411ActivityOld. Both show the
 * activity's shared login fragment in fragmentContainer, id 0 in LOGIN mode and id 1 in REGISTER
 * mode, then cancel the dialog and log which action was chosen. The which argument is ignored;
 * only the id given at construction decides the mode.
 */
package unnamed;

import android.content.DialogInterface;

import com.vtrafic.app.R;

import app.utils.AppUtils;
import nl.talririx.controllers.activities.parking.touring.Parking4411ActivityOld;
import nl.talririx.controllers.fragments.parking.touring.Parking4411LoginExternalFragment;
import nl.talririx.fmcore.data.model.StringParam;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final int $id;
    public final Object $outer;

    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.$id) {
            case 0:
                ((Parking4411ActivityOld) this.$outer).loginExternalFragment.setMode(Parking4411LoginExternalFragment.Mode.LOGIN);
                app.utils.AppUtils.replaceFragment((Parking4411ActivityOld) this.$outer, R.id.fragmentContainer, ((Parking4411ActivityOld) this.$outer).loginExternalFragment, null);
                dialogInterface.cancel();
                // Both cases log the same event name and differ only in the action parameter,
                // login or register.
                AppUtils.logFlurryEventWithParams("parking4411 - not logged in dialog action", new StringParam[]{new StringParam("action", "login")});
                return;
            case 1:
                ((Parking4411ActivityOld) this.$outer).loginExternalFragment.setMode(Parking4411LoginExternalFragment.Mode.REGISTER);
                app.utils.AppUtils.replaceFragment((Parking4411ActivityOld) this.$outer, R.id.fragmentContainer, ((Parking4411ActivityOld) this.$outer).loginExternalFragment, null);
                dialogInterface.cancel();
                AppUtils.logFlurryEventWithParams("parking4411 - not logged in dialog action", new StringParam[]{new StringParam("action", "register")});
                return;
            default:
                throw null;
        }
    }

    public LoginDialogClickListener(int actionIndex, Object activity) {
        this.$id = actionIndex;
        this.$outer = activity;
    }
}
