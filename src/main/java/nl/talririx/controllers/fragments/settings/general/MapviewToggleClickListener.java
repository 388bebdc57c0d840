/*
 * Handles taps on the two map view setting rows. The action given at construction picks which
 * boolean preference flips: 0 for north always up, 1 for automatic zoom. Each tap reads the stored
 * value, inverts it, sets the row's switch, saves the new value and logs an event with it. The
 * automatic zoom branch also swaps the description text. fragment and rootView are untyped and
 * cast on every use, so they must be a SettingsMapviewFragment and a View.
 */
package nl.talririx.controllers.fragments.settings.general;

import android.content.Context;
import android.view.View;

import com.vtrafic.app.R;

import app.alert.PreferenceKeys;
import app.phoneid.prefs.PrefValue;
import app.utils.AppUtils;

import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.settings.SettingsNormalLayout;

/**
 * Click handler for the map view settings: action 0 toggles "north always up",
 * action 1 toggles automatic zoom.
 */
public final class MapviewToggleClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Only 0 and 1 are handled.
     */
    public final int action;
    public final Object fragment;
    public final Object rootView;

    @Override
    public final void onClick(View view) {
        int i = action;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            PrefValue automaticZoom = PreferenceKeys.automaticZoomMap;
            Context context = ((View) rootView).getContext();
            // The new value inverts the stored preference, not the switch's current state. For
            // example, a stored false gives enabled true, which then drives the switch, the saved
            // value and the logged value alike.
            boolean enabled = !automaticZoom.getBoolean(context);
            ((SettingsNormalLayout) ((SettingsMapviewFragment) fragment)._$_findCachedViewById(R.id.automaticZoom)).toggle.setChecked(enabled);
            PrefValue automaticZoomPref = PreferenceKeys.automaticZoomMap;
            Context context2 = ((View) rootView).getContext();
            automaticZoomPref.putBoolean(context2, enabled);
            // The description follows the new value: true shows the "on" text and false the "off"
            // text.
            NightmodeTextView nightmodeTextView = (NightmodeTextView) ((SettingsMapviewFragment) fragment)._$_findCachedViewById(R.id.automaticZoomDescription);
            nightmodeTextView.setText(((SettingsMapviewFragment) fragment)
                    .getString(enabled ? R.string.automatic_zoom_on_description_text
                    : R.string.automatic_zoom_off_description_text));
            AppUtils.INSTANCE.logFlurryEvent("settings - mapview - action - toggle automatic zoom enabled",
                    new StringParam[]{new StringParam("value", String.valueOf(enabled))});
            return;
        }
        PrefValue northAlwaysUp = PreferenceKeys.automaticNorthAlwaysUpMap;
        Context context = ((View) rootView).getContext();
        // Same inversion as the zoom branch. This branch has no description text to update.
        boolean enabled = !northAlwaysUp.getBoolean(context);
        ((SettingsNormalLayout) ((SettingsMapviewFragment) fragment)._$_findCachedViewById(R.id.northAlwaysUp)).toggle.setChecked(enabled);
        PrefValue northAlwaysUpPref = PreferenceKeys.automaticNorthAlwaysUpMap;
        Context context2 = ((View) rootView).getContext();
        northAlwaysUpPref.putBoolean(context2, enabled);
        AppUtils.INSTANCE.logFlurryEvent("settings - mapview - action - toggle north always up enabled",
                new StringParam[]{new StringParam("value", String.valueOf(enabled))});
    }

    public MapviewToggleClickListener(int action, Object fragment, Object rootView) {
        this.action = action;
        this.fragment = fragment;
        this.rootView = rootView;
    }
}
