/*
 * Routes taps on the rows of the advanced settings screen. The fragment creates one listener per
 * row and passes it a fixed action number and itself. onClick switches on that number. Most cases
 * ask AppUtils.safeNavigate to follow a navigation action from the fragment's NavController. Cases
 * 17 and 18 instead flip a stored VRI preference, clear the matching event bus when it turns off,
 * and write the new value onto the row. The listener keeps no state beyond its two final fields,
 * so one instance can be tapped any number of times.
 */
package nl.talririx.controllers.fragments.settings.advanced;

import android.content.Context;
import android.view.View;

import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;
import app.utils.AppUtils;
import app.settings.advanced.directions.SettingsAdvancedFragmentDirections;


import nl.talririx.fmcore.models.data.cits.CitsTrafficLight;
import nl.talririx.fmcore.models.eventbuses.cits.CitsSpeedAdviceWrapper;
import nl.talririx.fmcore.models.eventbuses.cits.VRIBus;
import nl.talririx.fmcore.models.eventbuses.cits.VRISpeedAdviceBusKt;
import nl.talririx.models.enums.SignalScreens;
import nl.talririx.views.settings.SettingsNormalLayout;

/**
 * Each instance is bound to one row. The pairing of numbers to rows lives only in the fragment's
 * onViewCreated, so renumbering a case here means changing the matching constructor call there
 * too.
 */
public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Handled values are 0 to 26; any other value reaches the default branch.
     */
    public final int action;
    /**
     * Declared as Object, but every case casts it to SettingsAdvancedFragment, so passing any
     * other type compiles yet throws ClassCastException on the first tap.
     */
    public final Object fragment;

    public NavigationClickListener(int action, Object fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    // The action number selects which settings row was tapped.
    @Override
    public final void onClick(View view) {
        // Each branch returns right after its work, so no case falls through into the next.
        switch (action) {
            case 0:
                // Signal-screen cases share one destination and differ only in the SignalScreens
                // value passed as its argument. Here that value is ENVIRONMENT_ZONE, a row the
                // fragment shows only while the current vehicle profile is a TruckVehicleProfile.
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment), SettingsAdvancedFragmentDirections.Companion.actionToSettingsSignalFragment(SignalScreens.ENVIRONMENT_ZONE));
                return;
            case 1:
                // ActionOnlyNavDirections carries just the action id, with no arguments. These ids
                // come from com.vtrafic.app.R, while the row ids in cases 17 and 18 come from
                // nl.talririx.R. The fragment attaches this case only on Android N or newer.
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment),
                        new androidx.navigation.ActionOnlyNavDirections(R.id.action_settingsAdvancedFragment_to_settingsSocialMediaBlockerFragment));
                return;
            case 2:
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment), SettingsAdvancedFragmentDirections.Companion.actionToSettingsSignalFragment(SignalScreens.BRIDGE_OPENINGS));
                return;
            case 3:
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment), SettingsAdvancedFragmentDirections.Companion.actionToSettingsSignalFragment(SignalScreens.WEEFVAK_ROTTERDAM));
                return;
            case 4:
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment), SettingsAdvancedFragmentDirections.Companion.actionToSettingsSignalFragment(SignalScreens.SLOWING_DOWN_TRAFFIC));
                return;
            case 5:
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment), SettingsAdvancedFragmentDirections.Companion.actionToSettingsSignalFragment(SignalScreens.WEATHER_CONDITIONS));
                return;
            case 6:
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment), SettingsAdvancedFragmentDirections.Companion.actionToSettingsSignalFragment(SignalScreens.ANIMALS));
                return;
            case 7:
                // Attached only when AppVariant.hidesExtraFunctions() is false; otherwise the row
                // is hidden and gets no listener.
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment),
                        new androidx.navigation.ActionOnlyNavDirections(R.id.action_settingsAdvancedFragment_to_settingsExtraFunctionsFragment));
                return;
            case 8:
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment),
                        new androidx.navigation.ActionOnlyNavDirections(R.id.action_settingsAdvancedFragment_to_settingsLanguageFragment));
                return;
            case 9:
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment),
                        new androidx.navigation.ActionOnlyNavDirections(R.id.action_settingsAdvancedFragment_to_settingsWelreNixManagementFragment));
                return;
            case 10:
                // Example: the fragment gives the speedTrap row action 10, so a tap on that row
                // lands here and opens the signal screen with SPEED_TRAPS.
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment), SettingsAdvancedFragmentDirections.Companion.actionToSettingsSignalFragment(SignalScreens.SPEED_TRAPS));
                return;
            case 11:
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment),
                        new androidx.navigation.ActionOnlyNavDirections(R.id.action_settingsAdvancedFragment_to_settingsFlitshistoryFragment));
                return;
            case 12:
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment),
                        new androidx.navigation.ActionOnlyNavDirections(R.id.action_settingsAdvancedFragment_to_settingsOverlayFragment));
                return;
            case 13:
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment),
                        new androidx.navigation.ActionOnlyNavDirections(R.id.action_settingsAdvancedFragment_to_settingsFcdFragment));
                return;
            case 14:
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment),
                        new androidx.navigation.ActionOnlyNavDirections(R.id.action_settingsAdvancedFragment_to_settingsPersonalDataFragment));
                return;
            // Attached only when AppVariant.isTruckmeisterVariant() is true.
            case 15:
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment),
                        new androidx.navigation.ActionOnlyNavDirections(R.id.action_settingsAdvancedFragment_to_settingsCitsParkingFragment));
                return;
            // Cases 16 to 18 are attached only when AppVariant.isCitsInternal() is true.
            case 16:
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment),
                        new androidx.navigation.ActionOnlyNavDirections(R.id.action_settingsAdvancedFragment_to_settingsCitsForceAllVRIsFragment));
                return;
            case 17:
                {
                    // getContext() is null once the fragment is detached; the tap is then ignored,
                    // with no preference change and no view update.
                    Context context = ((SettingsAdvancedFragment) fragment).getContext();
                    if (context != null) {
                        // The stored value is read, negated and written, so a stored true becomes
                        // false. It is saved before any UI work, which makes the preference the
                        // source of truth and the row only a mirror of it.
                        boolean enabled = !PreferenceKeys.vriSpeedAdviceEnabled.getBoolean(context);
                        PreferenceKeys.vriSpeedAdviceEnabled.putBoolean(context, enabled);
                        // Only switching off emits anything. It sends a wrapper holding null and
                        // false on the speed advice subject; switching on sends nothing here.
                        if (!enabled) {
                            // Clear any speed advice that is still shown.
                            VRISpeedAdviceBusKt.getBusVRISpeedAdvice().subject.onNext(new CitsSpeedAdviceWrapper(null, false));
                        }
                        ((SettingsNormalLayout) ((SettingsAdvancedFragment) fragment).findChildView(nl.talririx.R.id.citsVRISpeedAdviceEnabled))
                                .setValue(String.valueOf(enabled));
                    }
                    return;
                }
            case 18:
                {
                    // Same detached-fragment guard as case 17.
                    Context context = ((SettingsAdvancedFragment) fragment).getContext();
                    if (context != null) {
                        // Same read, negate and write pattern, applied to the
                        // vriWaitingMotivationEnabled key.
                        boolean enabled = !PreferenceKeys.vriWaitingMotivationEnabled.getBoolean(context);
                        PreferenceKeys.vriWaitingMotivationEnabled.putBoolean(context, enabled);
                        // Switching off emits a zero-length CitsTrafficLight array, rather than
                        // null, on the VRI portal subject.
                        if (!enabled) {
                            // Clear the traffic lights that are still shown.
                            VRIBus.INSTANCE.getBusVRIPortal().subject.onNext(new CitsTrafficLight[0]);
                        }
                        ((SettingsNormalLayout) ((SettingsAdvancedFragment) fragment)
                                .findChildView(nl.talririx.R.id.citsVRIWaitingMotivationEnabled)).setValue(String.valueOf(enabled));
                    }
                    return;
                }
            case 19:
                // Example: the welreNix row gets action 19 and opens the signal screen for
                // SPEED_CAMS, a different value from the SPEED_TRAPS used by case 10.
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment), SettingsAdvancedFragmentDirections.Companion.actionToSettingsSignalFragment(SignalScreens.SPEED_CAMS));
                return;
            case 20:
                // Action 20 is attached to the elneTro row.
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment), SettingsAdvancedFragmentDirections.Companion.actionToSettingsSignalFragment(SignalScreens.AVG_SPEED_CHECKS));
                return;
            case 21:
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment), SettingsAdvancedFragmentDirections.Companion.actionToSettingsSignalFragment(SignalScreens.TRAFFIC_JAMS));
                return;
            case 22:
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment), SettingsAdvancedFragmentDirections.Companion.actionToSettingsSignalFragment(SignalScreens.ROAD_WORKS));
                return;
            case 23:
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment), SettingsAdvancedFragmentDirections.Companion.actionToSettingsSignalFragment(SignalScreens.INCIDENTS));
                return;
            case 24:
                // Action 24, from the serviceVehicles row, opens the early warning screen through
                // a fixed action id rather than a SignalScreens argument.
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment),
                        new androidx.navigation.ActionOnlyNavDirections(R.id.action_settingsAdvancedFragment_to_settingsEarlyWarningFragment));
                return;
            case 25:
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment), SettingsAdvancedFragmentDirections.Companion.actionToSettingsSignalFragment(SignalScreens.HOTSPOTS));
                return;
            case 26:
                AppUtils.INSTANCE.safeNavigate(androidx.navigation.fragment.NavHostFragment.findNavController((SettingsAdvancedFragment) fragment), SettingsAdvancedFragmentDirections.Companion.actionToSettingsSignalFragment(SignalScreens.RAILWAY_CROSSING));
                return;
            default:
                // Any number outside 0 to 26 lands here. throw null raises a NullPointerException,
                // so a mistyped action in the fragment crashes on tap instead of doing nothing.
                throw null;
        }
    }
}
