/*
 * Handles the answer to an e-mail change started by EmailSaveAction. Every outcome is logged as an
 * analytics event keyed "email". On failure, if the edit-profile fragment is still attached, the
 * e-mail fields are reset and an error matching the error code is shown.
 */
package app.account2;

import app.account.AccountUtil;
import app.navigation.status.StatusListener;
import app.utils.LoggerProvider;

import nl.talririx.controllers.fragments.account.AccountEditProfileFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.models.enums.AccountActionResult;

public final class EmailSaveCallback implements StatusListener {
    public final EmailSaveAction parentAction;

    public EmailSaveCallback(EmailSaveAction emailSaveAction) {
        this.parentAction = emailSaveAction;
    }

    @Override
    public final void onStatusChanged(boolean isSuccess, int errorCode, String errorMessage) {
        String eventName = "account - profiel wijzigen";
        StringParam[] eventParams = new StringParam[2];
        eventParams[0] = new StringParam("success", isSuccess ? "true" : "false");
        eventParams[1] = new StringParam("key", "email");
        LoggerProvider.appUtils.logFlurryEventWithParams(eventName, eventParams);
        // Success needs no UI work here, and a detached fragment gets no reset or dialog, though
        // the event is still logged.
        if (!isSuccess && this.parentAction.fragment.isAdded()) {
            AccountEditProfileFragment.setEmailFieldsToDefault(this.parentAction.fragment);
            // 141: invalid e-mail address, 202: e-mail address already in use
            if (errorCode != 141) {
                // Any code other than the two handled ones falls back to the generic error
                // message.
                if (errorCode != 202) {
                    AccountUtil.INSTANCE.showAccountError(this.parentAction.fragment.getContext(), AccountActionResult.ERROR_OTHER);
                } else {
                    AccountUtil.INSTANCE.showAccountError(this.parentAction.fragment.getContext(), AccountActionResult.ERROR_EMAIL_IN_USE);
                }
            } else {
                AccountUtil.INSTANCE.showAccountError(this.parentAction.fragment.getContext(), AccountActionResult.ERROR_INVALID_EMAIL);
            }
        }
    }
}
