/*
 * Runnable that holds a DynamicMaxSpeedWidgetView and, when run, passes it to the static
 * updateViews so the widget refreshes at that moment.
 */
package app.drivemode.view;

import nl.talririx.views.DynamicMaxSpeedWidgetView;

public final class DynamicMaxSpeedRefresh implements Runnable {
    public final DynamicMaxSpeedWidgetView view;

    public DynamicMaxSpeedRefresh(DynamicMaxSpeedWidgetView view) {
        this.view = view;
    }

    public final void run() {
        DynamicMaxSpeedWidgetView.updateViews(this.view);
    }
}
