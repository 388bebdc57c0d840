package nl.talririx.views.vms;

import android.content.Context;
import android.util.AttributeSet;

import app.location.LocationBusHub;
import app.vms.NewVmsViewUpdater;
import nl.talririx.fmcore.models.data.cits.VMSPortal;
import nl.talririx.fmcore.service.event.SubscriptionManager;
import nl.talririx.views.nightmode.NightmodeLinearLayout;

/**
 * The matrix-sign strip of the portal ahead: on each 250 m of driving NewVmsViewUpdater looks up the
 * active portal off the main thread and VmsSignsBinder lays out one cell per sign.
 */
public class NewVMSView extends NightmodeLinearLayout {
    public final SubscriptionManager subscriptionManager = new SubscriptionManager();
    /** The portal whose signs are shown; null while none. */
    public VMSPortal currentPortal;
    public boolean hasSigns;

    public NewVMSView(Context context) {
        this(context, null);
    }

    public NewVMSView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setVisibility(GONE);
    }

    public VMSPortal getPortal() {
        return currentPortal;
    }

    public void setPortal(VMSPortal portal) {
        this.currentPortal = portal;
    }

    /** The map shows the strip again after browsing only while the portal ahead has signs. */
    public boolean getShouldBeVisible() {
        return hasSigns;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        subscriptionManager.add(LocationBusHub.getBus250M().subscribe(location ->
                org.jetbrains.anko.AsyncKt.doAsync(this, null, new NewVmsViewUpdater(this))));
    }

    @Override
    public void onDetachedFromWindow() {
        subscriptionManager.unsubscribeAll();
        super.onDetachedFromWindow();
    }
}
