package app.dashboard;

import nl.talririx.controllers.fragments.dashboard.DashboardFragment;

public final class DashboardRefreshRunnable implements Runnable {
    public final DashboardFragment $this_startListsRefreshLoop;

    public DashboardRefreshRunnable(DashboardFragment dashboardFragment) {
        this.$this_startListsRefreshLoop = dashboardFragment;
    }

    /**
     * Each run requests a single dashboard update and never reschedules itself.
     */
    @Override // java.lang.Runnable
    public final void run() {
        DashboardFragment.requestUpdate(this.$this_startListsRefreshLoop);
    }
}
