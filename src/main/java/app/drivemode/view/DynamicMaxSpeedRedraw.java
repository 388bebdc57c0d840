/*
 * Runnable that calls the static DynamicMaxSpeedWidgetView.updateViews on the widget given at
 * construction, so that the update can be queued and run later.
 */
package app.drivemode.view;

import nl.talririx.views.DynamicMaxSpeedWidgetView;

public final class DynamicMaxSpeedRedraw implements Runnable {
    public final DynamicMaxSpeedWidgetView view;

    public DynamicMaxSpeedRedraw(DynamicMaxSpeedWidgetView view) {
        this.view = view;
    }

    public final void run() {
        DynamicMaxSpeedWidgetView.updateViews(this.view);
    }
}
