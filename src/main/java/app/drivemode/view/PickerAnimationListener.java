/*
 * Animator listener for a CountryPickerView. Item clicks are turned off while an animation runs.
 * On end or cancel, clicks are turned back on, the onEnd callback runs, and the country list is
 * set to draw its background and is redrawn.
 */
package app.drivemode.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import nl.talririx.views.CountryPickerView;

public class PickerAnimationListener extends AnimatorListenerAdapter {
    public final CountryPickerView picker;
    public final Runnable onEnd;

    public PickerAnimationListener(final CountryPickerView picker,
                                   final Runnable onEnd) {
        this.picker = picker;
        this.onEnd = onEnd;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        picker.adapter.setItemsClickable(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        picker.adapter.setItemsClickable(true);
        // onEnd runs before drawBackground is set, so it still sees the flag as it was during the
        // animation.
        onEnd.run();
        picker.countryList.drawBackground = true;
        picker.countryList.invalidate();

    }

    @Override
    public void onAnimationCancel(Animator animation) {
        picker.adapter.setItemsClickable(true);
        onEnd.run();
        picker.countryList.drawBackground = true;
        picker.countryList.invalidate();
    }

}
