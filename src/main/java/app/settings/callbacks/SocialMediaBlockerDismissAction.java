/*
 * Kotlin one-argument callback for a ConfirmationDialog. It opens notification settings through
 * the fragment's static helper, cancels the dialog it was given, and returns Unit.
 */
package app.settings.callbacks;

import app.dialog.confirmation.ConfirmationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.settings.advanced.general.SettingsSocialMediaBlockerFragment;

public final class SocialMediaBlockerDismissAction extends Lambda<Unit> implements Function1<ConfirmationDialog, Unit> {
    public final SettingsSocialMediaBlockerFragment fragment;

    @Override
    public Unit invoke(ConfirmationDialog dialog) {

        SettingsSocialMediaBlockerFragment.openNotificationSettings(fragment);
        // Cancelling comes after the settings call, so the dialog stays open if that call throws.
        dialog.cancel();

        return Unit.INSTANCE;
    }

    public SocialMediaBlockerDismissAction(SettingsSocialMediaBlockerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

}
