package nl.talririx.controllers.fragments.settings.advanced.signaling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vtrafic.app.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.settings.signal.SettingsWhenFragmentArgs;
import app.settings.signal.SettingsWhenHostFragment;
import app.settings.signal.SettingsWhenRunnable;
import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.views.settings.SettingsMultiCheckLayout;

/**
 * How many seconds ahead an alert category warns (the signal screen in the arguments): one row
 * per choice; picking one stores it and goes back.
 */
public final class SettingsWhenFragment extends BaseSettingsFragment {
    /** The choices in seconds: the lead times that the signal preferences start from (AppPreferences). */
    private static final int[] SECONDS = {0, 10, 20, 30};

    public static SettingsWhenFragmentArgs getArgs(SettingsWhenFragment fragment) {
        return SettingsWhenFragmentArgs.fromBundle(fragment.requireArguments());
    }

    public SettingsWhenFragmentArgs getArgs() {
        return getArgs(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings_when, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Integer current = SettingsSignalFragment.leadSeconds(view.getContext(), getArgs().signalScreen);
        Map<Integer, Integer> values = new LinkedHashMap<>();
        LinkedHashMap<String, Runnable> items = new LinkedHashMap<>();
        String selected = null;
        SettingsWhenHostFragment host = new SettingsWhenHostFragment(this);
        for (int i = 0; i < SECONDS.length; i++) {
            values.put(i, SECONDS[i]);
            String label = getString(R.string.settings_signal_seconds, SECONDS[i]);
            items.put(label, new SettingsWhenRunnable(SECONDS[i], host, values));
            if (current != null && current == SECONDS[i]) {
                selected = label;
            }
        }
        ((SettingsMultiCheckLayout) view.findViewById(R.id.whenList)).populate(items, selected);
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.settings_signal_when);
    }
}
