/*
 * Shows a notice that the parking transaction cost changed, with the stored cost in the message
 * and a close button that goes back. Building the view also sets the parkingTransactionCostChanged
 * preference to false, so the flag is cleared each time the view is created, not when the user
 * closes the screen. The activity title is set in onResume. Views come from a per-fragment cache
 * that onDestroyView empties.
 */
package nl.talririx.controllers.fragments.parking.general;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class ParkingTransactionCostChangedFragment extends BaseFragment {

    @Override
    public String getPageTitle() {
        String title = getString(R.string.transaction_cost_changed);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.transaction_cost_changed)");
        return title;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parking_transaction_cost_changed, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();

        Activity activity = getActivity();
        if (activity != null) {
            // Setting the title here reapplies it each time the screen comes back to the front.
            activity.setTitle(getPageTitle());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        NightmodeTextView parkingTransactionCostChangedMessage =
                (NightmodeTextView) findCachedView(R.id.parkingTransactionCostChangedMessage);
        Intrinsics.checkExpressionValueIsNotNull(parkingTransactionCostChangedMessage, "parkingTransactionCostChangedMessage");
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        // The cost is stored as an int and cast to float before dividing by 100, so 35 gives 0.35.
        // Dividing as ints would give 0.
        parkingTransactionCostChangedMessage.setText(
                context.getString(R.string.parking_transaction_cost_changed_message,
                        new Object[]{(float) PreferenceKeys.parkingTransactionCost.getInt(
                                view.getContext()) / 100}));

        TextView closeButton = (TextView) findCachedView(R.id.closeButton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ComponentActivity activity = ParkingTransactionCostChangedFragment.this.getActivity();
                if (activity != null) {
                    // Leaves the screen through the activity's own back handling; with no activity
                    // the click does nothing.
                    activity.onBackPressed();
                }
            }
        });

        // Runs once the message has been filled in, on every view creation.
        PreferenceKeys.parkingTransactionCostChanged
                .putBoolean(view.getContext(), false);
    }

    public HashMap viewCache;

    @Override
    public void clearViewCache() {
        if (viewCache != null) viewCache.clear();
    }

    /**
     * Returns the cached view for the id, or finds it in the current root view and caches it.
     * Returns null without caching when there is no root view. A cached null counts as a miss and
     * is looked up again.
     */
    public View findCachedView(int resId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(resId);

        if (view == null) {
            View current = getView();
            if (current == null) {
                return null;
            } else {
                view = current.findViewById(resId);
                viewCache.put(resId, view);
                return view;
            }
        } else {
            return view;
        }
    }
}
