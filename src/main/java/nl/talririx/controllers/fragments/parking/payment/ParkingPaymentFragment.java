/*
 * Screen where the user picks a parking payment method: two clickable rows, one for SEPA and one
 * for a credit card, each open a ConfirmationDialog. The SEPA row goes through SepaClickListener
 * and IbanConfirmHandler, which call back into startPaymentBrowserAndDialog to enqueue a
 * create-payment request handled by ParkingPaymentCallback. The credit card row's continue action
 * requests a web login token from Parking4411Api instead. Views are found through an id-to-view
 * map that is created on first use and emptied when the view is destroyed.
 */
package nl.talririx.controllers.fragments.parking.payment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.parking.creditcard.CancelDialogAction;
import app.services.parking.ParkingService;
import app.dialog.confirmation.ConfirmationDialog;
import app.parking.creditcard.ParkingPaymentCallback;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout;
import nl.talririx.services.parking.Parking4411Api;

public final class ParkingPaymentFragment extends nl.talririx.controllers.fragments.base.BaseFragment {
    // Cache of views looked up by id
    public java.util.HashMap viewCache;

    /**
     * Public because IbanConfirmHandler calls it; the request is enqueued, so its result arrives
     * later in ParkingPaymentCallback, which is given this fragment and the context.
     */
    public final void startPaymentBrowserAndDialog(android.content.Context context) {
        ParkingService.getParkingService(context).createPayment().enqueue(new ParkingPaymentCallback(this, context));
    }
    
    @java.lang.Override()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        return inflater.inflate(com.vtrafic.app.R.layout.fragment_parking_payment, container, false);
    }
    
    @java.lang.Override()
    public java.lang.String getPageTitle() {
        return getString(com.vtrafic.app.R.string.pick_payment_method);
    }

    @java.lang.Override()
    public void onDestroyView() {
        // Emptying the map drops views of the destroyed hierarchy, so a recreated view is looked
        // up fresh instead of returning stale views.
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
    
    @java.lang.Override()
    public void onViewCreated(@org.jetbrains.annotations.NotNull()
    android.view.View view, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        // The view passed here is already returned by getView, which findCachedView needs to
        // resolve the two rows below.
        super.onViewCreated(view, savedInstanceState);
        ((NightmodeConstraintLayout) findCachedView(nl.talririx.R.id.addSepaLayout)).setOnClickListener(new SepaClickListener(this));
        ((NightmodeConstraintLayout) findCachedView(nl.talririx.R.id.addCreditcardLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Context context = view.getContext();
                String title = ParkingPaymentFragment.this.getString(com.vtrafic.app.R.string.watch_it);
                String text = ParkingPaymentFragment.this.getString(com.vtrafic.app.R.string.add_creditcard_text);
                String continueText = ParkingPaymentFragment.this.getString(com.vtrafic.app.R.string.remove_payment_method_continue);
                String cancelText = ParkingPaymentFragment.this.getString(com.vtrafic.app.R.string.cancel);
                Function1<ConfirmationDialog, Unit> onContinue = new Function1<ConfirmationDialog, Unit>() {
                    @Override
                    public Unit invoke(ConfirmationDialog dialog) {
                        // The fragment's context is read again at click time; if it is null, the
                        // fragment is detached and no token request is made, though the method
                        // still returns Unit.
                        Context safeContext = ParkingPaymentFragment.this.getContext();
                        if (safeContext != null) {
                            CancelDialogAction callback = new CancelDialogAction(dialog);
                            Parking4411Api.INSTANCE.getWebLoginToken(safeContext, new app.licenseplate.ParkingPaymentCallback(safeContext, true, callback));
                        }
                        return Unit.INSTANCE;
                    }
                };
                // Unlike the SEPA dialog, no dismiss action is supplied here; null is passed in
                // its place.
                new ConfirmationDialog(context, title, text, false, continueText, cancelText, onContinue, null, 128).show();
            }
        });
    }
    
    public ParkingPaymentFragment() {
        super();
    }
    
    /**
     * Returns the cached view for id, creating the map on first call and filling it with
     * getView().findViewById on a miss. With no root view it returns null and caches nothing. A
     * null findViewById result is stored, but since get then returns null, the next call repeats
     * the lookup.
     */
    public android.view.View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    
    @java.lang.Override()
    public void clearViewCache() {
        // Same clearing as onDestroyView, available to callers through the base class.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
