/*
 * Builds the settings screen for starting on motion: a main switch, a behaviour section with
 * background and foreground radio buttons, and a description. onViewCreated first checks that
 * Google Play services are present. If they are, it loads the saved motionAutoStart and
 * motionAutoStartBg values into the widgets and attaches AutoStartToggleListener to the row and
 * AutoStartModeListener to each radio button. Otherwise it shows an information dialog and
 * disables the switch. Views are looked up through a per-fragment id cache that onDestroyView
 * empties, and the listeners call back into the fragment for those lookups and for hiding the
 * foreground row.
 */
package nl.talririx.controllers.fragments.settings.general.autostart;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.GoogleApiAvailability;
import com.vtrafic.app.R;

import app.alerts.AppVariant;
import app.base.common.ContextExtensionKt;
import app.alerts.PreferenceKeys;
import app.util.logging.LogHelper;
import app.phoneid.prefs.PrefValue;
import app.dialogs.information.InformationDialog;

import java.util.HashMap;

import nl.talririx.controllers.fragments.base.settings.BaseSettingsFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeRelativeLayout;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeLinearLayout;
import nl.talririx.views.settings.SettingsNormalLayout;

public final class SettingsAutostartMotionFragment extends BaseSettingsFragment {
    /**
     * Holds the simple class name, set in the static block and used as the log tag.
     */
    public static final String TAG;
    /**
     * Maps a view id to the view found for it; the map is created lazily and cleared when the view
     * is destroyed.
     */
    public HashMap _$_findViewCache;

    @Override
    public String getPageTitle() {
        return getString(R.string.motion_start_header);
    }

    /**
     * Static bridge through which AutoStartModeListener reaches the hiding logic.
     */
    public static final void access$setAutoStartForegroundGoneWhenNeeded(SettingsAutostartMotionFragment settingsAutostartMotionFragment) {
        settingsAutostartMotionFragment.setAutoStartForegroundGoneWhenNeeded();
    }

    /**
     * Hides the foreground row only on Android Q or later and only when background start is stored
     * as on. It never makes the row visible again, so once hidden it stays hidden for the life of
     * this view. It does nothing before the view exists.
     */
    public final void setAutoStartForegroundGoneWhenNeeded() {
        View view = getView();
        if (view != null) {
            Context context = view.getContext();
            if (context != null) {
                if (AppVariant.isAndroidQOrLater()) {
                    PrefValue prefValue = PreferenceKeys.motionAutoStartBg;
                    if (prefValue.getBoolean(context)) {
                        if (!PreferenceKeys.motionAutoStartBg.getBoolean(context)) {
                            PreferenceKeys.motionAutoStartBg.putBoolean(context, true);
                        }
                        RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(nl.talririx.R.id.autoStartInForeGroundView);
                        relativeLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_settings_motion_autostart, viewGroup, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Treats any result other than granted (0) as denied, whatever the request code. For
        // example, grantResults {0, -1} stops at index 1 and shows the location dialog, while an
        // empty array shows nothing.
        boolean denied = false;
        int length = grantResults.length;
        int index = 0;
        while (true) {
            if (index >= length) {
                break;
            } else if (grantResults[index] != 0) {
                denied = true;
                break;
            } else {
                index++;
            }
        }
        if (denied) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                ContextExtensionKt.showLocationPermissionRequiredDialog(activity);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs before the Play services check, so the foreground row can be hidden even when the
        // rest of the screen is disabled.
        setAutoStartForegroundGoneWhenNeeded();
        Context context = getContext();
        // 0 is ConnectionResult.SUCCESS; any other status takes the fallback path below.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0) {
            final SettingsNormalLayout settingsNormalLayout = (SettingsNormalLayout) _$_findCachedViewById(nl.talririx.R.id.toggleAutoStart);
            SwitchCompat toggleSwitch = settingsNormalLayout.toggleSwitch;
            toggleSwitch.setChecked(PreferenceKeys.motionAutoStart.getBoolean(view.getContext()));
            AutoStartToggleListener toggleListener = new AutoStartToggleListener(settingsNormalLayout, this, view);
            ((NightmodeRelativeLayout) settingsNormalLayout._$_findCachedViewById(nl.talririx.R.id.mainLayout)).setOnClickListener(toggleListener);
            PrefValue prefValue = PreferenceKeys.motionAutoStart;
            // The behaviour section is shown only while motion start is on.
            // The toggle listener later keeps the same three views in step.
            if (prefValue.getBoolean(view.getContext())) {
                LinearLayout linearLayout = (NightmodeLinearLayout) _$_findCachedViewById(nl.talririx.R.id.autoStartBehaviourContainer);
                linearLayout.setVisibility(View.VISIBLE);
                LinearLayout parentLayout = (LinearLayout) _$_findCachedViewById(nl.talririx.R.id.autoStartBehaviourParentContainer);
                parentLayout.setVisibility(View.VISIBLE);
                TextView textView = (NightmodeTextView) _$_findCachedViewById(nl.talririx.R.id.newTxtDescription);
                textView.setVisibility(View.VISIBLE);
            } else {
                LinearLayout linearLayout = (NightmodeLinearLayout) _$_findCachedViewById(nl.talririx.R.id.autoStartBehaviourContainer);
                linearLayout.setVisibility(View.GONE);
                LinearLayout parentLayout = (LinearLayout) _$_findCachedViewById(nl.talririx.R.id.autoStartBehaviourParentContainer);
                parentLayout.setVisibility(View.GONE);
                TextView textView = (NightmodeTextView) _$_findCachedViewById(nl.talririx.R.id.newTxtDescription);
                textView.setVisibility(View.GONE);
            }
            // Exactly one radio button starts checked: background when motionAutoStartBg is true,
            // foreground otherwise.
            PrefValue backgroundPref = PreferenceKeys.motionAutoStartBg;
            FragmentActivity activity = getActivity();
            if (activity != null) {
                boolean inBackground = backgroundPref.getBoolean(activity);
                AppCompatRadioButton backgroundButton = (AppCompatRadioButton) _$_findCachedViewById(nl.talririx.R.id.autoStartInBackground);
                backgroundButton.setChecked(inBackground);
                AppCompatRadioButton foregroundButton = (AppCompatRadioButton) _$_findCachedViewById(nl.talririx.R.id.autoStartInForeground);
                foregroundButton.setChecked(!inBackground);
                ((AppCompatRadioButton) _$_findCachedViewById(nl.talririx.R.id.autoStartInBackground)).setOnCheckedChangeListener(new AutoStartModeListener(0, this, view));
                AutoStartModeListener autoStartModeListener = new AutoStartModeListener(1, this, view);
                ((AppCompatRadioButton) _$_findCachedViewById(nl.talririx.R.id.autoStartInForeground)).setOnCheckedChangeListener(autoStartModeListener);
                return;
            }
            throw new NullPointerException();
        }
        LogHelper.LOG.info(TAG, "Play services not available!");
        Context dialogContext = getContext();
        if (dialogContext != null) {
            String title = getString(R.string.common_oops);
            String message = getString(R.string.function_not_available_on_phone);
            // 24 marks the last two arguments as defaulted
            new InformationDialog(dialogContext, title, message, null, null, 24).show();
        }
        LogHelper.LOG.info(TAG, "Alert shown!");
        ((SettingsNormalLayout) _$_findCachedViewById(nl.talririx.R.id.toggleAutoStart)).toggleSwitch.setEnabled(false);
        LinearLayout behaviourContainer = (NightmodeLinearLayout) _$_findCachedViewById(nl.talririx.R.id.autoStartBehaviourContainer);
        behaviourContainer.setVisibility(View.GONE);
    }

    /**
     * Returns the cached view for the id, or looks it up in the root view and caches it; returns
     * null when the fragment has no view. A lookup that finds nothing is stored as null and
     * retried on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied here so views from the destroyed hierarchy are not returned after the view is
        // recreated.
        _$_clearFindViewByIdCache();
    }

    static {
        String simpleName = SettingsAutostartMotionFragment.class.getSimpleName();
        TAG = simpleName;
    }
}
