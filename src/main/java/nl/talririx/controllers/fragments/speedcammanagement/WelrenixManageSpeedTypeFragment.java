package nl.talririx.controllers.fragments.speedcammanagement;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import app.model.enums.UserCountries;
import app.state.RouteIds;

import java.util.ArrayList;
import java.util.List;

import nl.talririx.controllers.activities.speedcammanagement.WelrenixManagementActivity;
import nl.talririx.fmcore.data.model.reports.WelreNix;
import nl.talririx.fmcore.data.model.reports.WelreNixType;

/**
 * Lets the user pick the type of the activity's speed cam from a spinner.
 */
public class WelrenixManageSpeedTypeFragment extends Fragment {

    public WelrenixManagementActivity activity;

    public Spinner speedTypeSpinner;
    public WelreNix welreNix;

    public WelrenixManageSpeedTypeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_flitspaalbeheer_wijzigen_snelheidtype, container, false);

        activity = (WelrenixManagementActivity) getActivity();

        speedTypeSpinner = layout.findViewById(R.id.speedtypeSpinner);

        welreNix = activity.welreNix;
        Context context = getContext();

        // A new cam gets a fixed list of labels. An existing cam lists every WelreNixType by its
        // localized name, in miles when the current route's country uses them.
        List<String> welreNixTypes = new ArrayList<>();
        if (activity.isNewWelreNix) {

            // Keep "unknown" first. Index 0 is the fallback selection for new cams further down.
            welreNixTypes.add(getString(R.string.speed_cam_type_unknown));
            welreNixTypes.add(getString(R.string.speed_cam_type_10));
            welreNixTypes.add(getString(R.string.speed_cam_type_20));
            welreNixTypes.add(getString(R.string.speed_cam_type_30));
            welreNixTypes.add(getString(R.string.speed_cam_type_40));
            welreNixTypes.add(getString(R.string.speed_cam_type_50));
            welreNixTypes.add(getString(R.string.speed_cam_type_60));
            welreNixTypes.add(getString(R.string.speed_cam_type_70));
            welreNixTypes.add(getString(R.string.speed_cam_type_80));
            welreNixTypes.add(getString(R.string.speed_cam_type_90));
            welreNixTypes.add(getString(R.string.speed_cam_type_100));
            welreNixTypes.add(getString(R.string.speed_cam_type_110));
            welreNixTypes.add(getString(R.string.speed_cam_type_120));
            welreNixTypes.add(getString(R.string.speed_cam_type_130));

            welreNixTypes.add(getString(R.string.speed_cam_type_red_light));
            welreNixTypes.add(getString(R.string.speed_cam_type_red_light_20));
            welreNixTypes.add(getString(R.string.speed_cam_type_red_light_30));
            welreNixTypes.add(getString(R.string.speed_cam_type_red_light_40));
            welreNixTypes.add(getString(R.string.speed_cam_type_red_light_50));
            welreNixTypes.add(getString(R.string.speed_cam_type_red_light_60));
            welreNixTypes.add(getString(R.string.speed_cam_type_red_light_70));
            welreNixTypes.add(getString(R.string.speed_cam_type_red_light_80));
            welreNixTypes.add(getString(R.string.speed_cam_type_red_light_90));
            welreNixTypes.add(getString(R.string.speed_cam_type_red_light_speed));

            welreNixTypes.add(getString(R.string.speed_cam_type_driveway_control));
            welreNixTypes.add(getString(R.string.common_other));
        } else {
            for (WelreNixType type : WelreNixType.values()) {
                welreNixTypes.add(type.getLocalizedName(getContext(), UserCountries.usesMiles(RouteIds.currentId)));
            }
        }

        // Each label goes into the view with id com.parse.R.id.text inside spinner_item, so that
        // layout must contain it.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context, R.layout.spinner_item, com.parse.R.id.text, welreNixTypes);

        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

        // attaching data adapter to spinner
        speedTypeSpinner.setAdapter(dataAdapter);
        speedTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The label is mapped back to a type by exact text. A label that matches no
                // WelreNixType localized name leaves the cam's type unchanged.
                Object welreNixTypeName = adapterView.getItemAtPosition(position);
                WelreNixType selectedType = findWelreNixType(WelrenixManageSpeedTypeFragment.this,
                        welreNixTypeName.toString(), UserCountries.usesMiles(RouteIds.currentId));

                if (selectedType != null) {
                    welreNix.setWelreNixType(selectedType);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Select current welreNixType as default
        String currentWelreNixType = welreNix.getWelreNixType().getLocalizedName(getContext(), UserCountries.usesMiles(RouteIds.currentId));
        // If the current type is not in the list, a new cam falls back to the first entry and an
        // existing cam gets -1. This lookup ignores case, while findWelreNixType compares exactly.
        int selectionIndex = activity.isNewWelreNix ? 0 : -1;
        for (int i = 0; i < speedTypeSpinner.getCount(); i++) {
            if (speedTypeSpinner.getItemAtPosition(i).toString().equalsIgnoreCase(currentWelreNixType)) {
                selectionIndex = i;
                break;
            }
        }
        // The listener is attached before this call, so this selection can write the matched type
        // back to welreNix.
        speedTypeSpinner.setSelection(selectionIndex);

        return layout;
    }

    /**
     * Returns the first WelreNixType whose localized name equals typeName exactly, or null if none
     * does. Needs an attached fragment for getContext().
     */
    public static WelreNixType findWelreNixType(WelrenixManageSpeedTypeFragment fragment, String typeName, boolean usesMiles) {
        WelreNixType welreNixType = null;
        for (WelreNixType type : WelreNixType.values()) {
            if (type.getLocalizedName(fragment.getContext(), usesMiles).equals(typeName)) {
                return type;
            }
        }

        return welreNixType;
    }

}
