/*
 * Builds a single-choice list with one row for each TrafficLightMovement constant every time the
 * screen resumes, and marks the row matching the value stored under the citsForceAllVris
 * preference. Picking a row saves that constant's name and closes the screen.
 */
package nl.talririx.controllers.fragments.settings.cits;

import app.utils.AppUtils;
import app.alerts.AppPreferences;

import java.util.HashMap;
import java.util.LinkedHashMap;

import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.fmcore.models.enums.TrafficLightMovement;
import nl.talririx.views.settings.SettingsMultiCheckLayout;

public class SettingsCitsForceAllVRIsFragment extends BaseSettingsFragment {

    public SettingsMultiCheckLayout citsForceAllVRIs;

    @Override
    public String getPageTitle() {
        return "Forced VRI movement";
    }

    @Override
    public void onResume() {
        super.onResume();

        // A LinkedHashMap keeps the rows in enum declaration order. A plain HashMap would list
        // them in hash order.
        HashMap<String, Runnable> stringRunnableHashMap = new LinkedHashMap<>();

        // The stored value is formatted exactly like the row labels below (lower case, underscores
        // to spaces, then capitalize), so populate can match it against a key.
        String selectedValue = AppUtils.INSTANCE.capitalize(
                AppPreferences.getString(getContext(), AppPreferences.citsForceAllVris)
                        .toLowerCase()
                        .replaceAll("_", " "));

        for (final TrafficLightMovement trafficLightMovement : TrafficLightMovement.values()) {
            String descr = trafficLightMovement.name().toLowerCase().replaceAll("_", " ");
            descr = AppUtils.INSTANCE.capitalize(descr);

            stringRunnableHashMap.put(descr, () -> {

                // The raw constant name is saved, not the label. That lets the formatting above
                // rebuild the matching label on the next resume.
                AppPreferences.setString(getContext(), AppPreferences.citsForceAllVris, trafficLightMovement.name());

                getActivity().onBackPressed();
            });
        }

        citsForceAllVRIs.populate(stringRunnableHashMap, selectedValue);
    }
}
