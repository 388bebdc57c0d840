/*
 * Shows two night-mode switches, automatic and always-on, each backed by a stored boolean
 * preference. onResume copies both preferences into the switches and hides the always-on row while
 * the automatic switch is checked. onViewCreated attaches a click listener to each row's main
 * layout. Each listener flips the stored value, updates the matching switch and logs an analytics
 * event. Views are looked up through a per-fragment id cache that onDestroyView empties, so
 * lookups after the view is recreated resolve against the new hierarchy.
 */
package nl.talririx.controllers.fragments.settings.general.nightmode;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.vtrafic.app.R;

import app.utils.LoggerProvider;
import app.alert.PreferenceKeys;
import app.phoneid.prefs.PrefValue;

import java.util.HashMap;

import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.fmcore.data.model.StringParam;
import nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout;
import nl.talririx.views.settings.SettingsNormalLayout;

public final class SettingsNightModeFragment extends BaseSettingsFragment {
    /**
     * Maps a boxed view id to the View found for it; it is created lazily on the first lookup.
     */
    public HashMap _$_findViewCache;

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for id i, or finds it under getView() and caches it. Returns null
     * when there is no root view and does not cache that miss. A null from findViewById is stored,
     * but a null entry triggers a fresh search on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.action_enable_nightmode);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_settings_night_mode, viewGroup, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Switch states are re-read from the preferences on every resume, so the screen shows the
        // stored values rather than what the switches held when the fragment paused.
        SwitchCompat switchCompat = ((SettingsNormalLayout) _$_findCachedViewById(R.id.autoNightMode)).switchView;
        PrefValue prefValue = PreferenceKeys.automaticNightmode;
        SettingsNormalLayout settingsNormalLayout = (SettingsNormalLayout) _$_findCachedViewById(R.id.autoNightMode);
        Context context = settingsNormalLayout.getContext();
        switchCompat.setChecked(prefValue.getBoolean(context));
        SettingsNormalLayout alwaysOnLayout = (SettingsNormalLayout) _$_findCachedViewById(R.id.alwaysEnableNightMode);
        SwitchCompat switchCompat2 = alwaysOnLayout.switchView;
        PrefValue prefValue2 = PreferenceKeys.nightmodeForceActive;
        Context context2 = alwaysOnLayout.getContext();
        switchCompat2.setChecked(prefValue2.getBoolean(context2));
        // The manual switch is only shown while automatic night mode is off
        alwaysOnLayout.setVisibility(((SettingsNormalLayout) _$_findCachedViewById(R.id.autoNightMode)).switchView.isChecked() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) _$_findCachedViewById(R.id.autoNightMode))._$_findCachedViewById(R.id.mainLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                // The new value is taken from the stored preference, not from the switch, so the
                // switch and the preference cannot drift apart. Example: stored true gives autoEnabled
                // false, and the always-on row becomes visible (0).
                PrefValue autoPref = PreferenceKeys.automaticNightmode;
                // The context comes from the root view passed to onViewCreated, not from the
                // clicked view.
                Context context = view.getContext();
                boolean wasEnabled = autoPref.getBoolean(context);
                boolean autoEnabled = !wasEnabled;
                SettingsNormalLayout alwaysLayout = (SettingsNormalLayout) SettingsNightModeFragment.this._$_findCachedViewById(R.id.alwaysEnableNightMode);
                alwaysLayout.setVisibility(wasEnabled ? View.VISIBLE : View.GONE);
                ((SettingsNormalLayout) SettingsNightModeFragment.this._$_findCachedViewById(R.id.autoNightMode)).switchView.setChecked(autoEnabled);
                PrefValue autoPref2 = PreferenceKeys.automaticNightmode;
                Context context2 = view.getContext();
                // The preference is written after the UI is updated; the next tap reads this value
                // back as wasEnabled.
                autoPref2.putBoolean(context2, autoEnabled);
                // The logged value is the new state as the string "true" or "false".
                LoggerProvider.appUtils.logFlurryEvent("settings - night mode - action - toggle night mode auto",
                        new StringParam[]{new StringParam("value", String.valueOf(autoEnabled))});
            }
        });
        ((NightmodeRelativeLayout) ((SettingsNormalLayout) _$_findCachedViewById(R.id.alwaysEnableNightMode))._$_findCachedViewById(R.id.mainLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                // Toggling always-on flips only its own switch and preference; it leaves the
                // automatic switch and the row visibility unchanged.
                PrefValue forcePref = PreferenceKeys.nightmodeForceActive;
                Context context = clickedView.getContext();
                boolean forceActive = !forcePref.getBoolean(context);
                ((SettingsNormalLayout) SettingsNightModeFragment.this._$_findCachedViewById(R.id.alwaysEnableNightMode)).switchView.setChecked(forceActive);
                PrefValue forcePref2 = PreferenceKeys.nightmodeForceActive;
                Context context2 = clickedView.getContext();
                forcePref2.putBoolean(context2, forceActive);
                LoggerProvider.appUtils.logFlurryEvent("settings - night mode - action - toggle night mode enabled",
                        new StringParam[]{new StringParam("value", String.valueOf(forceActive))});
            }
        });
        // The screen event is logged once per view creation, not on each resume.
        LoggerProvider.appUtils.logFlurryEventNoParams("settings - night mode - screen");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache drops references to the destroyed views, so the next view hierarchy
        // is looked up afresh.
        _$_clearFindViewByIdCache();
    }
}
