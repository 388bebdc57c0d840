/*
 * Logs the outcome of a first-name save as an analytics event keyed "firstName". On failure it
 * restores the name field and shows an error dialog for the name.
 */
package app.account2;

import com.vtrafic.app.R;

import app.navigation.status.StatusListener;
import app.utils.LoggerProvider;

import nl.talririx.controllers.fragments.account.AccountEditProfileFragment;
import nl.talririx.fmcore.data.model.StringParam;

public final class FirstNameSaveCallback implements StatusListener {
    public final FirstNameSaveAction parentAction;

    public FirstNameSaveCallback(FirstNameSaveAction firstNameSaveAction) {
        this.parentAction = firstNameSaveAction;
    }

    @Override
    public final void onStatusChanged(boolean isSuccess, int errorCode, String errorMessage) {
        String eventName = "account - profiel wijzigen";
        StringParam[] eventParams = new StringParam[2];
        eventParams[0] = new StringParam("success", isSuccess ? "true" : "false");
        eventParams[1] = new StringParam("key", "firstName");
        LoggerProvider.appUtils.logFlurryEventWithParams(eventName, eventParams);
        // The analytics event is sent even when the fragment is detached, but the field reset and
        // the dialog need an attached fragment; the error code and message are not used.
        if (!isSuccess && this.parentAction.fragment.isAdded()) {
            AccountEditProfileFragment.setNameToDefault(this.parentAction.fragment);
            AccountEditProfileFragment.showFieldErrorDialog(this.parentAction.fragment, R.string.name);
        }
    }
}
