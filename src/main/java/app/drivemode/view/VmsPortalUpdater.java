/*
 * Runnable that rebuilds the signs of a VMSLayout for one portal. It reaches the layout through
 * this$0 on the PortalAction it was given.
 */
package app.drivemode.view;

import nl.talririx.fmcore.models.data.cits.VMSPortal;
import nl.talririx.views.VMSLayout;
import nl.talririx.views.VMSLayout$PortalAction;

public final class VmsPortalUpdater implements Runnable {
    public final VMSLayout$PortalAction outer;
    public final VMSPortal portal;

    public VmsPortalUpdater(VMSLayout$PortalAction portalAction, VMSPortal vMSPortal) {
        this.outer = portalAction;
        this.portal = vMSPortal;
    }

    public final void run() {
        VMSLayout.rebuildSigns(this.outer.this$0, this.portal);
    }
}
