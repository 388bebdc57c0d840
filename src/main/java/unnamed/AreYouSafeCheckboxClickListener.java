/*
 * Toggles one of three checkboxes on the are-you-safe fragment when clicked: kind 0 the car
 * checkbox, 1 the wheels checkbox and 2 the alarm lights checkbox. Each branch looks up the
 * checkbox image through the fragment's cached-view lookup and toggles it. It then looks the same
 * id up again, together with its text label, and passes both to the fragment's updateCheckboxLabel
 * once the toggle has run. Last, it logs an analytics event without parameters whose name
 * identifies the checkbox. The three branches differ only in view ids and event names.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import nl.talririx.R;
import nl.talririx.controllers.fragments.anwb.AnwbAreYouSafeFragment;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

import app.utils.AppUtils;

public final class AreYouSafeCheckboxClickListener implements View.OnClickListener {
    // Selects which checkbox this instance toggles.
    public final int kind;
    /**
     * Must be an AnwbAreYouSafeFragment whose view is created, since every branch looks up its
     * child views.
     */
    public final Object fragment;

    public AreYouSafeCheckboxClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            AnwbAreYouSafeFragment anwbAreYouSafeFragment = (AnwbAreYouSafeFragment) this.fragment;
            ImageView checkbox = (ImageView) anwbAreYouSafeFragment._$_findCachedViewById(R.id.anwb_checkbox_car);
            // Throws an IllegalStateException naming the view id if the lookup returned null, so a
            // click after the view is gone fails here rather than in the toggle.
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(checkbox, "anwb_checkbox_car");
            AnwbAreYouSafeFragment.toggleCheckbox(anwbAreYouSafeFragment, checkbox);
            AnwbAreYouSafeFragment anwbAreYouSafeFragment2 = (AnwbAreYouSafeFragment) this.fragment;
            // The same id is looked up a second time for the label update, which happens only
            // after the toggle above.
            ImageView imageView = (ImageView) anwbAreYouSafeFragment2._$_findCachedViewById(R.id.anwb_checkbox_car);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView, "anwb_checkbox_car");
            NightmodeTextView nightmodeTextView = (NightmodeTextView) ((AnwbAreYouSafeFragment) this.fragment)._$_findCachedViewById(R.id.anwbCheckboxCarText);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(nightmodeTextView, "anwbCheckboxCarText");
            AnwbAreYouSafeFragment.updateCheckboxLabel(anwbAreYouSafeFragment2, imageView, nightmodeTextView);
            // The event name distinguishes the checkbox, so renaming it changes what the analytics
            // report shows.
            AppUtils.logFlurryEventNoParams("ANWB - click - are you safe screen - car checkbox");
        } else if (i == 1) {
            AnwbAreYouSafeFragment anwbAreYouSafeFragment3 = (AnwbAreYouSafeFragment) this.fragment;
            ImageView checkbox2 = (ImageView) anwbAreYouSafeFragment3._$_findCachedViewById(R.id.anwb_checkbox_wheels);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(checkbox2, "anwb_checkbox_wheels");
            // Same toggle-then-label order as the car branch, applied to the wheels checkbox.
            AnwbAreYouSafeFragment.toggleCheckbox(anwbAreYouSafeFragment3, checkbox2);
            AnwbAreYouSafeFragment anwbAreYouSafeFragment4 = (AnwbAreYouSafeFragment) this.fragment;
            ImageView imageView2 = (ImageView) anwbAreYouSafeFragment4._$_findCachedViewById(R.id.anwb_checkbox_wheels);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView2, "anwb_checkbox_wheels");
            NightmodeTextView nightmodeTextView2 = (NightmodeTextView) ((AnwbAreYouSafeFragment) this.fragment)._$_findCachedViewById(R.id.anwbCheckboxWheelsText);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(nightmodeTextView2, "anwbCheckboxWheelsText");
            AnwbAreYouSafeFragment.updateCheckboxLabel(anwbAreYouSafeFragment4, imageView2, nightmodeTextView2);
            // Logged after the label update, so a failing lookup above prevents the event.
            AppUtils.logFlurryEventNoParams("ANWB - click - are you safe screen - wheels checkbox");
        } else if (i == 2) {
            AnwbAreYouSafeFragment anwbAreYouSafeFragment5 = (AnwbAreYouSafeFragment) this.fragment;
            ImageView checkbox3 = (ImageView) anwbAreYouSafeFragment5._$_findCachedViewById(R.id.anwb_checkbox_alarm_lights);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(checkbox3, "anwb_checkbox_alarm_lights");
            // Same toggle-then-label order, applied to the alarm lights checkbox and its own text
            // view.
            AnwbAreYouSafeFragment.toggleCheckbox(anwbAreYouSafeFragment5, checkbox3);
            AnwbAreYouSafeFragment anwbAreYouSafeFragment6 = (AnwbAreYouSafeFragment) this.fragment;
            ImageView imageView3 = (ImageView) anwbAreYouSafeFragment6._$_findCachedViewById(R.id.anwb_checkbox_alarm_lights);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(imageView3, "anwb_checkbox_alarm_lights");
            NightmodeTextView nightmodeTextView3 = (NightmodeTextView) ((AnwbAreYouSafeFragment) this.fragment)._$_findCachedViewById(R.id.anwbCheckboxAlarmLightsText);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(nightmodeTextView3, "anwbCheckboxAlarmLightsText");
            AnwbAreYouSafeFragment.updateCheckboxLabel(anwbAreYouSafeFragment6, imageView3, nightmodeTextView3);
            AppUtils.logFlurryEventNoParams("ANWB - click - are you safe screen - alarm lights checkbox");
        } else {
            // Any kind other than 0, 1 or 2 throws a NullPointerException.
            throw null;
        }
    }
}
