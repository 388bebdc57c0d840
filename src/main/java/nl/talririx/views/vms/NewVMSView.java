package nl.talririx.views.vms;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.location.LocationBusHub;
import app.vms.NewVmsViewUpdater;
import nl.talririx.fmcore.models.data.cits.VMSPortal;
import nl.talririx.fmcore.service.event.SubscriptionManager;

/**
 * The matrix-sign strip of the portal ahead: on each 250 m of driving NewVmsViewUpdater looks up the
 * active portal off the main thread and VmsSignsBinder lays out one cell per sign.
 */
public class NewVMSView extends LinearLayout {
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

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        subscriptionManager.add(LocationBusHub.getBus250M().subscribe(location ->
                org.jetbrains.anko.AsyncKt.doAsync(this, null, new NewVmsViewUpdater(this))));
    }

    @Override
    protected void onDetachedFromWindow() {
        subscriptionManager.unsubscribeAll();
        super.onDetachedFromWindow();
    }
}
