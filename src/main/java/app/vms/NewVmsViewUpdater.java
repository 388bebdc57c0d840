package app.vms;

import app.cits2.CitsManager;
import app.cits2.VmsPortalManager;

import nl.talririx.fmcore.models.data.cits.VMSPortal;
import nl.talririx.views.vms.NewVMSView;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;

/**
 * Updates the view when the active VMS portal has changed
 */
public final class NewVmsViewUpdater extends l implements s0.v.b.l<x1.d.a.a<NewVMSView>, o> {
	public final NewVMSView view;
	
	/**
	 * Create the updater
	 * 
	 * @param view the view to update
	 */
	public NewVmsViewUpdater(NewVMSView view) {
		super(1);
		this.view = view;
	}

	@Override
	public o invoke(x1.d.a.a<NewVMSView> $receiver) {
		if($receiver == null) {
			k.a("$receiver");
			throw null;
		}

		VMSPortal portal = ((VmsPortalManager) VmsPortalManager.companion.getInstance(view.getContext())).getActiveVMSPortal();
		
		// Rebinds only when the active portal differs from the one on the view; a null portal
		// rebinds but is never confirmed.
		if(!k.a(portal, view.currentPortal)) {
			x1.d.a.b.a($receiver, new VmsSignsBinder(this, portal));
			
			if(portal != null) {
				CitsManager.confirmVMSPortal$default((CitsManager) CitsManager.companion.getInstance(view.getContext()), portal, null, 2);
			}
		}
		
		return o.a;
	}
}
