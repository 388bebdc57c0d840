/*
 * The Runnable behind each base URL option: it stores the enum constant's name as the CITS base
 * URL preference, which is the form the fragment turns back into a label to mark the current
 * choice. It then asks the owning fragment to show its restart dialog, which appears only while
 * the fragment still has an activity.
 */
package nl.talririx.controllers.fragments.about;

import android.content.Context;

import landeto.cits.sdk.core.model.enums.CITSBaseURL;

import app.alert.PreferenceKeys;

public final class SelectBaseUrlTask implements Runnable {
    public final Context context;
    public final CITSBaseURL baseUrl;
    public final AboutCitsBaseUrlFragment fragment;

    public SelectBaseUrlTask(Context context, CITSBaseURL baseURL, AboutCitsBaseUrlFragment aboutCitsBaseUrlFragment) {
        this.context = context;
        this.baseUrl = baseURL;
        this.fragment = aboutCitsBaseUrlFragment;
    }

    @Override
    public final void run() {
        PreferenceKeys.citsBaseUrl.putString(this.context, this.baseUrl.name());
        AboutCitsBaseUrlFragment.showRestartDialog(this.fragment);
    }
}
