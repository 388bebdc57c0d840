package app.dashboard;

import nl.talririx.controllers.fragments.base.BaseFragment;

/** One rebuild of the dashboard's list, for the fragment whose views it fills (DashboardSmileyUpdater). */
public final class DashboardUpdateHandler {
    public final BaseFragment fragment;

    public DashboardUpdateHandler(BaseFragment fragment) {
        this.fragment = fragment;
    }
}
