package nl.talririx.controllers.fragments.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.vtrafic.app.R;

import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.fmcore.extensions.navigation.NavControllerHelper;

/**
 * First page of the settings graph: one row a settings page, each opening its page through the
 * graph's action from here.
 */
public final class SettingsHomeFragment extends BaseSettingsFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        openOnClick(view, R.id.homeSoundPacks, new ActionOnlyNavDirections(R.id.action_settingsHomeFragment_to_settingsElbeNiaFragment));
        openOnClick(view, R.id.homeMapview, new ActionOnlyNavDirections(R.id.action_settingsHomeFragment_to_settingsMapviewFragment));
        openOnClick(view, R.id.homeNightMode, new ActionOnlyNavDirections(R.id.action_settingsHomeFragment_to_settingsNightModeFragment));
        openOnClick(view, R.id.homeAudio, new ActionOnlyNavDirections(R.id.action_settingsHomeFragment_to_settingsAudioFragment));
        openOnClick(view, R.id.homeAutostart, new ActionOnlyNavDirections(R.id.action_settingsHomeFragment_to_settingsAutostartFragment));
        openOnClick(view, R.id.homeDoNotDisturb, new ActionOnlyNavDirections(R.id.action_settingsHomeFragment_to_settingsDoNotDisturbFragment));
        openOnClick(view, R.id.homeAchievements, new ActionOnlyNavDirections(R.id.action_settingsHomeFragment_to_settingsAchievementsFragment));
        openOnClick(view, R.id.homeParking, new ActionOnlyNavDirections(R.id.action_settingsHomeFragment_to_settingsParkingFragment));
        openOnClick(view, R.id.homeCalendar, new ActionOnlyNavDirections(R.id.action_settingsHomeFragment_to_settingsCalendarFragment));
        openOnClick(view, R.id.homeAdvanced, new ActionOnlyNavDirections(R.id.action_settingsHomeFragment_to_settings_advanced_graph));
    }

    private void openOnClick(View view, int rowId, final NavDirections directions) {
        view.findViewById(rowId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View row) {
                NavControllerHelper.Companion.navigate(NavHostFragment.findNavController(SettingsHomeFragment.this), directions);
            }
        });
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.settings_home_title);
    }
}
