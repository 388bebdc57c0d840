/*
 * Handles two settings clicks for the force-speaker option. Kind 0 opens the system
 * notification-policy access settings for a result with request code 892, which the fragment must
 * match when the result returns. Kind 1 flips the stored forceSpeaker preference, writes it back,
 * sets the layout's toggle to match, and logs an analytics event with the new value as a string.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import nl.talririx.controllers.fragments.settings.audio.SettingsForceSpeakerFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.views.settings.SettingsNormalLayout;

import app.alerts.AppPreferences;
import app.utils.AppUtils;

public final class ForceSpeakerClickListener implements View.OnClickListener {
    // Selects which click action this instance performs.
    public final int kind;
    /**
     * A SettingsForceSpeakerFragment for kind 0 and a SettingsNormalLayout for kind 1; the wrong
     * type throws a ClassCastException.
     */
    public final Object target;

    public ForceSpeakerClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            SettingsForceSpeakerFragment settingsForceSpeakerFragment = (SettingsForceSpeakerFragment) this.target;
            settingsForceSpeakerFragment.startActivityForResult(new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS"), 892);
        } else if (i == 1) {
            // The new value comes from the stored preference, not the toggle. For example, stored
            // false becomes true, the toggle is checked, and the event logs "true".
            boolean forceSpeaker = !AppPreferences.getBoolean(((SettingsNormalLayout) this.target).getContext(), AppPreferences.forceSpeaker);
            AppPreferences.setBoolean(((SettingsNormalLayout) this.target).getContext(), AppPreferences.forceSpeaker, Boolean.valueOf(forceSpeaker));
            ((SettingsNormalLayout) this.target).toggle.setChecked(forceSpeaker);
            AppUtils.logFlurryEventWithParams("settings - audio - action - toggle force speaker", new StringParam[]{new StringParam("value", String.valueOf(forceSpeaker))});
        } else {
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
