package app.evvodex.listeners;

import m1.l.a.m;

import nl.talririx.controllers.activities.evvodex.AnwbActivity;

/**
 * Forwards this callback to the activity's toolbar icon click handler.
 */
public final class EvvoDexRetryListener implements m.e {

    private final AnwbActivity activity;

    public EvvoDexRetryListener(AnwbActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        AnwbActivity.onToolbarIconClick(activity);
    }
}
