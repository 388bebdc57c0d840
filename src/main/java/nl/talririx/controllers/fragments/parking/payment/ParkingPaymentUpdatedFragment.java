/*
 * Confirmation screen shown after a payment method has been added: it inflates a fixed layout,
 * wires its close button to the activity's back action, and logs an event each time its view is
 * created. The close button is found through an id-to-view map filled on demand, written inline
 * here, and the map is emptied in onDestroyView and clearViewCache.
 */
package nl.talririx.controllers.fragments.parking.payment;

import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.vtrafic.app.R;

import app.utils.LoggerProvider;

import java.util.HashMap;

import nl.talririx.fmcore.data.model.StringParam;

public final class ParkingPaymentUpdatedFragment extends nl.talririx.controllers.fragments.base.BaseFragment {
    // Cache of views looked up by id
    public java.util.HashMap viewCache;
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.lang.String getPageTitle() {
        // No title text is supplied for this screen.
        return "";
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public android.view.View onCreateView(@org.jetbrains.annotations.NotNull()
    android.view.LayoutInflater inflater, @org.jetbrains.annotations.Nullable()
    android.view.ViewGroup container, @org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parking_onboarding_payment_method_updated, container, false);
    }

    @java.lang.Override()
    public void onDestroyView() {
        // Drops references to the destroyed views so a new view hierarchy is looked up again
        // rather than served from the map.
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
        // Assigned either from the cache or from a fresh findViewById that is then cached.
        View closeButtonView = null;
        super.onViewCreated(view, savedInstanceState);
        // Look up the close button through the view cache
        int closeButton = nl.talririx.R.id.closeButton;
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A cache hit skips findViewById; on a miss the lookup result is stored even when it is
        // null.
        View cached = (View) viewCache.get(closeButton);
        if (cached == null) {
            View root = getView();
            if (root != null) {
                cached = root.findViewById(closeButton);
                viewCache.put(closeButton, cached);
                closeButtonView = cached;
            }
        } else {
            closeButtonView = cached;
        }
        ((TextView) closeButtonView).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // getActivity is null once the fragment is detached, so the click then does
                // nothing; otherwise closing behaves like pressing back.
                ComponentActivity activity = ParkingPaymentUpdatedFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        // Runs on every onViewCreated, so each time the view is recreated the event is logged
        // again with type payment_method_added.
        LoggerProvider.INSTANCE.logEvent("parking whatsnew showed", new StringParam[]{new StringParam("type", "payment_method_added")});
    }
    
    public ParkingPaymentUpdatedFragment() {
        super();
    }
    
    @java.lang.Override()
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
