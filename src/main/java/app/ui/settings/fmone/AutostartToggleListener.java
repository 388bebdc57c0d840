/*
 * Click handler that flips a stored autostart preference and brings the settings screen in line
 * with it. Each click reads the preference fresh, writes the inverted value back, sets the row's
 * toggle to match, then shows or removes three autostart option views in the fragment together.
 * The stored value drives the flip, not the toggle's current state.
 */
package app.ui.settings.fmone;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.alerts.PreferenceKeys;

import nl.talririx.R;
import nl.talririx.controllers.fragments.settings.general.autostart.SettingsAutostartFMOneFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.views.nightmode.NightmodeLinearLayout;
import nl.talririx.views.settings.SettingsNormalLayout;

import kotlin.jvm.internal.Intrinsics;

public final class AutostartToggleListener implements View.OnClickListener {
    public final Context context;
    public final SettingsAutostartFMOneFragment fragment;
    /**
     * Settings row whose toggle switch is set to mirror the stored value after each click.
     */
    public final SettingsNormalLayout settingsLayout;

    public AutostartToggleListener(SettingsNormalLayout settingsNormalLayout, SettingsAutostartFMOneFragment settingsAutostartFMOneFragment, Context context) {
        this.settingsLayout = settingsNormalLayout;
        this.fragment = settingsAutostartFMOneFragment;
        this.context = context;
    }

    // Flips the FM One autostart setting and shows or hides the autostart options
    @Override
    public final void onClick(View view) {
        // Example: a stored false becomes true and is written back, the toggle is checked and the
        // visible branch runs; the next click turns all of it back.
        boolean enabled = PreferenceKeys.fmOneAutoStart.get(this.context);
        boolean autoStartEnabled = !enabled;
        // The preference is written before any view is touched, so the stored setting changes even
        // if a later view lookup fails.
        PreferenceKeys.fmOneAutoStart.set(this.context, autoStartEnabled);
        this.settingsLayout.toggle.setChecked(autoStartEnabled);
        if (autoStartEnabled) {
            // Each view comes from the fragment's view cache; the non-null check fails fast if the
            // view is not in the current layout.
            NightmodeLinearLayout nightmodeLinearLayout = (NightmodeLinearLayout) this.fragment.findCachedViewById(R.id.autoStartBehaviourContainer);
            Intrinsics.checkExpressionValueIsNotNull(nightmodeLinearLayout, "autoStartBehaviourContainer");
            nightmodeLinearLayout.setVisibility(View.VISIBLE);
            LinearLayout linearLayout = (LinearLayout) this.fragment.findCachedViewById(R.id.autoStartBehaviourParentContainer);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "autoStartBehaviourParentContainer");
            linearLayout.setVisibility(View.VISIBLE);
            NightmodeTextView nightmodeTextView = (NightmodeTextView) this.fragment.findCachedViewById(R.id.newTxtDescription);
            Intrinsics.checkExpressionValueIsNotNull(nightmodeTextView, "newTxtDescription");
            nightmodeTextView.setVisibility(View.VISIBLE);
            // Returning here keeps the hide branch below from undoing the views just shown.
            return;
        }
        // GONE takes the three views out of the layout rather than only hiding them, so the rows
        // around them close up.
        NightmodeLinearLayout nightmodeLinearLayout2 = (NightmodeLinearLayout) this.fragment.findCachedViewById(R.id.autoStartBehaviourContainer);
        Intrinsics.checkExpressionValueIsNotNull(nightmodeLinearLayout2, "autoStartBehaviourContainer");
        nightmodeLinearLayout2.setVisibility(View.GONE);
        LinearLayout linearLayout2 = (LinearLayout) this.fragment.findCachedViewById(R.id.autoStartBehaviourParentContainer);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "autoStartBehaviourParentContainer");
        linearLayout2.setVisibility(View.GONE);
        NightmodeTextView nightmodeTextView2 = (NightmodeTextView) this.fragment.findCachedViewById(R.id.newTxtDescription);
        Intrinsics.checkExpressionValueIsNotNull(nightmodeTextView2, "newTxtDescription");
        nightmodeTextView2.setVisibility(View.GONE);
    }
}
