/*
 * The Runnable behind the Default option: it clears the stored CITS base URL by writing null, then
 * asks the owning fragment to show its restart dialog.
 */
package nl.talririx.controllers.fragments.about;

import android.content.Context;

import app.alert.PreferenceKeys;

public final class ResetBaseUrlTask implements Runnable {
    public final Context context;
    public final AboutCitsBaseUrlFragment fragment;

    public ResetBaseUrlTask(Context context, AboutCitsBaseUrlFragment aboutCitsBaseUrlFragment) {
        this.context = context;
        this.fragment = aboutCitsBaseUrlFragment;
    }

    @Override
    public final void run() {
        PreferenceKeys.citsBaseUrl.putString(this.context, null);
        AboutCitsBaseUrlFragment.showRestartDialog(this.fragment);
    }
}
