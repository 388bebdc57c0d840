package nl.talririx.controllers.fragments.settings.advanced.signaling;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vtrafic.app.R;

import java.util.Map;

import androidx.navigation.fragment.NavHostFragment;

import app.alerts.AppPreferences;
import app.settings.signal.ActionSettingsSignalToWhenFragment;
import app.settings.signal.SettingsSignalFragmentArgs;
import app.settings.signal.SignalClickListener;
import app.settings.signal.SoundEndClickListener;
import app.settings.signal.SoundStartClickListener;
import app.ui.entry.EntrySelectionListener;
import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.fmcore.extensions.navigation.NavControllerHelper;
import nl.talririx.models.data.preferences.AppPreference;
import nl.talririx.models.enums.SignalScreens;
import nl.talririx.views.settings.SettingsNormalLayout;

/**
 * The sound settings of one alert category (the signal screen in the arguments): the start sound,
 * for section controls and traffic jams the end sound, and for section controls the "too fast"
 * sound. Each row opens the settings activity's sound drawer.
 */
public final class SettingsSignalFragment extends BaseSettingsFragment {

    /** The screen this page shows, read from the arguments when the view is made. */
    public static final class SignalViewModel {
        public SignalScreens screen;
    }

    public final SignalViewModel viewModel = new SignalViewModel();

    public static SettingsSignalFragmentArgs getArgs(SettingsSignalFragment fragment) {
        return SettingsSignalFragmentArgs.fromBundle(fragment.requireArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_signal, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.screen = getArgs(this).signalScreen;
        Context context = view.getContext();
        boolean sectionControl = viewModel.screen == SignalScreens.TRAJECT_CONTROL;

        SettingsNormalLayout start = (SettingsNormalLayout) findLayout(R.id.soundEffectStart);
        AppPreference<String> startPreference = app.alerts.SignalScreenPreferencesKt.preferenceForSignalScreen(viewModel.screen);
        start.setVisibility(startPreference != null ? View.VISIBLE : View.GONE);
        if (startPreference != null) {
            start.setValueText(soundName(AppPreferences.getString(context, startPreference)));
        }
        start.setOnClickListener(new SoundStartClickListener(this));

        SettingsNormalLayout end = (SettingsNormalLayout) findLayout(R.id.soundEffectEnd);
        end.setVisibility(sectionControl || viewModel.screen == SignalScreens.FILE ? View.VISIBLE : View.GONE);
        if (sectionControl) {
            end.setValueText(soundName(AppPreferences.getString(context, AppPreferences.signalSound2TrajectControl)));
        }
        end.setOnClickListener(new SoundEndClickListener(this));

        SettingsNormalLayout tooFast = (SettingsNormalLayout) findLayout(R.id.soundEffectTooFast);
        tooFast.setVisibility(sectionControl ? View.VISIBLE : View.GONE);
        tooFast.setValueText(soundName(AppPreferences.getString(context, AppPreferences.elnetroTooFast)));
        tooFast.setOnClickListener(new SignalClickListener(this));

        // The speed cameras' page also leads to the cameras muted one by one and those just passed.
        SettingsNormalLayout muted = (SettingsNormalLayout) findLayout(R.id.signalMutedWelreNix);
        muted.setVisibility(viewModel.screen == SignalScreens.SPEED_CAMS ? View.VISIBLE : View.GONE);
        muted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View row) {
                NavControllerHelper.Companion.navigate(NavHostFragment.findNavController(SettingsSignalFragment.this),
                        new androidx.navigation.ActionOnlyNavDirections(R.id.action_settingsSignalFragment_to_settingsAdvancedWelreNixMuteFragment));
            }
        });

        SettingsNormalLayout when = (SettingsNormalLayout) findLayout(R.id.signalWhen);
        Integer seconds = leadSeconds(context, viewModel.screen);
        when.setVisibility(seconds != null ? View.VISIBLE : View.GONE);
        if (seconds != null) {
            when.setValueText(getString(R.string.settings_signal_seconds, seconds));
        }
        when.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View row) {
                NavControllerHelper.Companion.navigate(NavHostFragment.findNavController(SettingsSignalFragment.this),
                        new ActionSettingsSignalToWhenFragment(viewModel.screen));
            }
        });
    }

    /** The stored lead time in seconds of the screen's alerts, or null for a screen without one. */
    public static Integer leadSeconds(Context context, SignalScreens screen) {
        AppPreference<Integer> preference;
        switch (screen) {
            case SPEED: preference = AppPreferences.signalSpeedTrapSeconds; break;
            case SPEED_POINT: preference = AppPreferences.signalWelreNixSeconds; break;
            case TRAJECT_CONTROL: preference = AppPreferences.signalSectionControlSeconds; break;
            case FILE: preference = AppPreferences.signalTrafficJamSeconds; break;
            case HOT_SPOT: preference = AppPreferences.signalHotspotsSeconds; break;
            case ROAD_WORKS: preference = AppPreferences.signalRoadWorksSeconds; break;
            default: return null;
        }
        return AppPreferences.getInt(context, preference);
    }

    /** The shown name of a stored sound file, or the file itself when the list has no name for it. */
    private String soundName(String fileName) {
        String name = ((SettingsActivity) requireActivity()).getAllSoundsMap().get(fileName);
        return name != null ? name : fileName;
    }

    public View findLayout(int id) {
        return requireView().findViewById(id);
    }

    /** Opens the sound drawer for the preference; the listener hears the chosen sound. */
    public void showSoundPicker(AppPreference<String> preference, EntrySelectionListener listener) {
        ((SettingsActivity) requireActivity()).openSoundSelection(preference, listener);
    }

    public static void showSoundPicker(SettingsSignalFragment fragment, AppPreference<String> preference, EntrySelectionListener listener) {
        fragment.showSoundPicker(preference, listener);
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.settings_signal_sounds);
    }
}
