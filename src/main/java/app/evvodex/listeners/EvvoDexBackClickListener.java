/*
 * Click listener that turns a tap on any view it is attached to into a back press on the held
 * AnwbActivity.
 */
package app.evvodex.listeners;

import android.view.View;

import nl.talririx.controllers.activities.evvodex.AnwbActivity;

public final class EvvoDexBackClickListener implements View.OnClickListener {

    private final AnwbActivity activity;

    public EvvoDexBackClickListener(AnwbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.onBackPressed();
    }
}
