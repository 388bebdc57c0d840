/*
 * Displays the speed value from a SpeedManager.Result as a NightmodeTextView, tinted with the
 * result's color.
 */
package nl.talririx.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import h.a.c.k.speed.SpeedManager;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class MaxSpeedTextView extends NightmodeTextView {

    @SuppressLint("SetTextI18n")
    public final void update(SpeedManager.Result result) {
        if (result.speed != null) {
            setText("" + result.speed);
            setVisibility(View.VISIBLE);
        } else {
            setText("");
            // INVISIBLE rather than GONE, so the view keeps its space in the layout.
            setVisibility(View.INVISIBLE);
        }
        overrideTextColor = result.speedColor;
        // Redraws so the new override color is applied.
        invalidate();
    }

    public MaxSpeedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxSpeedTextView(Context context) {
        this(context, null);
    }
}
