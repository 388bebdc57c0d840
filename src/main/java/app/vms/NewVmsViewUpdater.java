/*
 * Checks in an Anko async context whether the active VMS portal has changed. It reads the active
 * portal from the VmsPortalManager instance for the view's context and compares it with the portal
 * the view currently holds. Only when they differ does it queue a VmsSignsBinder through uiThread,
 * and it confirms a non-null portal with CitsManager.
 */
package app.vms;

import app.cits2.CitsManager;
import app.cits2.VmsPortalManager;

import nl.talririx.fmcore.models.data.cits.VMSPortal;
import nl.talririx.views.vms.NewVMSView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Updates the view when the active VMS portal has changed
 */
public final class NewVmsViewUpdater extends Lambda<Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AnkoAsyncContext<NewVMSView>, Unit> {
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
	public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<NewVMSView> asyncContext) {
		if(asyncContext == null) {
			Intrinsics.checkNotNullParameter(null, "$receiver");
			throw null;
		}

		VMSPortal portal = ((VmsPortalManager) VmsPortalManager.Companion.getInstance(view.getContext())).getActiveVMSPortal();
		
		// areEqual treats two nulls as equal, so staying without a portal does nothing; changing
		// to null still binds but skips confirmation.
		if(!Intrinsics.areEqual(portal, view.currentPortal)) {
			// View changes go through uiThread; the confirmation below is made separately from the
			// binder.
			org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new VmsSignsBinder(this, portal));
			
			if(portal != null) {
				((CitsManager) CitsManager.Companion.getInstance(view.getContext())).confirmVMSPortal(portal, null);
			}
		}
		
		return Unit.INSTANCE;
	}
}
