/*
 * Click handler that ignores the tapped view and sends every click to the about activity's
 * onBackPressed, so the tap acts like the system back key.
 */
package app.ui.about;

import android.view.View;

import nl.talririx.controllers.activities.about.AboutActivity;

public final class AboutBackClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public AboutBackClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
