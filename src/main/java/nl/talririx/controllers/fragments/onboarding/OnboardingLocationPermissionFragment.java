/*
 * Runs the onboarding step that explains location use and asks for fine location permission. The
 * description is filled with the app name. Tapping continue starts a permission request through
 * PermissionHelper. The callback logs the answer, publishes it on the permission-changed bus and
 * then moves to the onboarding end screen, whether the permission was granted or not.
 */
package nl.talririx.controllers.fragments.onboarding;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.vtrafic.app.R;

import app.util.logging.LogHelper;
import app.location.LocationBusHub;
import app.utils.AppUtils;
import app.permissions.PermissionHelper;

import java.util.HashMap;


import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnboardingLocationPermissionFragment extends BaseFragment {

    // Views looked up by id, cleared when the view is destroyed
    public HashMap<Integer, View> viewCache;

    public OnboardingLocationPermissionFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_location_permission, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views come from findCachedViewById, so repeated lookups of the same id reuse the first
        // result until the cache is cleared.
        final TextView descriptionTextView = (NightmodeTextView) findCachedViewById(nl.talririx.R.id.locationPermissionDescriptionText);
        descriptionTextView.setText(getString(R.string.onboarding_location_permission_description, getString(R.string.app_name)));

        TextView button = (TextView) findCachedViewById(nl.talririx.R.id.continueButton);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click can arrive after the fragment has left its activity; with no activity,
                // the request is skipped and no navigation happens.
                final FragmentActivity safeActivity = getActivity();
                if (safeActivity != null) {
                    PermissionHelper.INSTANCE.requestPermissions(safeActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new Function2<String, Boolean, Unit>() {
                        @Override
                        public Unit invoke(String permId, Boolean accepted) {
                            // The analytics parameter holds the answer as text, e.g. "true" or
                            // "false".
                            AppUtils.logFlurryEventWithParams("onboarding - location permission", new StringParam[]{new StringParam("location", String.valueOf(accepted))});
                            LogHelper.LOG.info("[PERMISSIONS] " + permId + " permission accepted: " + accepted);
                            // Publishing the answer lets location listeners elsewhere react to the
                            // new permission state.
                            LocationBusHub.getBusPermissionChanged().subject.onNext(accepted);

                            // Navigation follows in both cases, so a denial does not keep the user
                            // on this step.
                            AppUtils.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController(OnboardingLocationPermissionFragment.this), new androidx.navigation.ActionOnlyNavDirections(R.id.action_onboardingLocationPermissionFragment_to_onboardingEndFragment));
                            return Unit.INSTANCE;
                        }
                    });
                }
            }
        });
    }

    /**
     * Creates the cache on first use and returns a cached view when one is present. If this
     * fragment has no view yet, it returns null and caches nothing. For example, the first call
     * for continueButton runs findViewById and stores the result, and a second call returns the
     * stored view.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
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

    @Override
    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public String getPageTitle() {
        return "";
    }
}
