/*
 * Handles a click on the motion auto-start settings row by flipping the motionAutoStart
 * preference, starting the detection service and showing or hiding the fragment's behaviour
 * section. Turning it on from Android Q up first requires background location and then activity
 * recognition. If either permission is missing, the switch is reset, the permission is requested
 * and the preference is left untouched, so the user must click again after granting. Turning it
 * off skips every check.
 */
package nl.talririx.controllers.fragments.settings.general.autostart;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.base.common.ContextExtensionKt;
import app.alerts.PreferenceKeys;
import app.phoneid.prefs.PrefValue;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.services.autostart.AutoStartDetectionService;
import nl.talririx.views.nightmode.NightmodeLinearLayout;
import nl.talririx.views.settings.SettingsNormalLayout;

public final class AutoStartToggleListener implements View.OnClickListener {
    public final SettingsNormalLayout layout;
    public final SettingsAutostartMotionFragment fragment;
    public final View view;

    public AutoStartToggleListener(SettingsNormalLayout settingsNormalLayout, SettingsAutostartMotionFragment fragment,
            View view) {
        this.layout = settingsNormalLayout;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View clickedView) {
        PrefValue prefValue = PreferenceKeys.motionAutoStart;
        Context context = this.view.getContext();
        // The new state is the inverse of the stored preference, not of the switch; for example,
        // stored true gives enable false.
        boolean enable = !prefValue.getBoolean(context);
        if (enable) {
            // This is checked before activity recognition, so with both permissions missing, only
            // background location is asked for on this click and the second request comes on the
            // next one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && ContextCompat.checkSelfPermission(this.layout.getContext(), "android.permission.ACCESS_BACKGROUND_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                // The switch is set back off because the preference has not been written.
                this.layout.toggleSwitch.setChecked(false);
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    ContextExtensionKt.requestBackgroundLocationPermission(activity);
                }
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && ContextCompat.checkSelfPermission(this.layout.getContext(), "android.permission.ACTIVITY_RECOGNITION") != PackageManager.PERMISSION_GRANTED) {
                this.layout.toggleSwitch.setChecked(false);
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    // 786 is the request code handed back with the result; the fragment's
                    // onRequestPermissionsResult does not look at it.
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACTIVITY_RECOGNITION"}, 786);
                }
                return;
            }
        }
        PrefValue autoStartPref = PreferenceKeys.motionAutoStart;
        Context prefContext = this.view.getContext();
        // Saved before startIfEnabled runs, so any check of the setting there sees the new state.
        autoStartPref.putBoolean(prefContext, enable);
        // Switched on, the detection service starts now, not only after the next boot.
        AutoStartDetectionService.Companion.startIfEnabled(prefContext);
        this.layout.toggleSwitch.setChecked(enable);
        // These are the same three views, with the same visibilities, that the fragment sets in
        // onViewCreated; keep both places in step when adding views.
        if (enable) {
            LinearLayout linearLayout = (NightmodeLinearLayout) this.fragment._$_findCachedViewById(nl.talririx.R.id.autoStartBehaviourContainer);
            linearLayout.setVisibility(View.VISIBLE);
            LinearLayout parentLayout = (LinearLayout) this.fragment._$_findCachedViewById(nl.talririx.R.id.autoStartBehaviourParentContainer);
            parentLayout.setVisibility(View.VISIBLE);
            TextView textView = (NightmodeTextView) this.fragment._$_findCachedViewById(nl.talririx.R.id.newTxtDescription);
            textView.setVisibility(View.VISIBLE);
            return;
        }
        LinearLayout linearLayout = (NightmodeLinearLayout) this.fragment._$_findCachedViewById(nl.talririx.R.id.autoStartBehaviourContainer);
        linearLayout.setVisibility(View.GONE);
        LinearLayout parentLayout = (LinearLayout) this.fragment._$_findCachedViewById(nl.talririx.R.id.autoStartBehaviourParentContainer);
        parentLayout.setVisibility(View.GONE);
        TextView textView = (NightmodeTextView) this.fragment._$_findCachedViewById(nl.talririx.R.id.newTxtDescription);
        textView.setVisibility(View.GONE);
    }
}
