/*
 * Posted by WalkDurationLambda to write the walk estimate into the walk duration text view. When a
 * minutes string is given it is shown through x_min; only when minutes is null does it fall back
 * to the meter count through x_meter, so minutes win when both exist.
 */
package app.ui.parking;

import android.view.View;

import com.vtrafic.app.R;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;

public final class WalkDistanceTextRunnable implements Runnable {
    public final View view;
    public final WalkDurationLambda lambda;
    public final String minutes;
    public final int meters;

    public WalkDistanceTextRunnable(View view, WalkDurationLambda walkDurationLambda, String minutes, int meters) {
        this.view = view;
        this.lambda = walkDurationLambda;
        this.minutes = minutes;
        this.meters = meters;
    }

    @Override
    public final void run() {
        NightmodeTextView nightmodeTextView = (NightmodeTextView) this.view;
        String minutesText = this.minutes;
        if (minutesText != null) {
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(nightmodeTextView, "it");
            // The string comes from the holder's item view context, so it follows that view's
            // resources and configuration.
            View itemView = this.lambda.holder.itemView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            nightmodeTextView.setText(itemView.getContext().getString(R.string.x_min, new Object[]{minutesText}));
            return;
        }
        kotlin.jvm.internal.Intrinsics.areEqual((Object) nightmodeTextView, "it");
        View itemView = this.lambda.holder.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // The meter count is turned into a string before formatting: 350 becomes "350" as the
        // x_meter argument.
        nightmodeTextView.setText(itemView.getContext().getString(R.string.x_meter, new Object[]{String.valueOf(this.meters)}));
    }
}
