/*
 * Three-argument callback that writes a countdown as hours:minutes:seconds into a TextView, or
 * clears the session time on the menu view holder when no parking session is active. Each call
 * fetches the Parking4411Service instance through the holder's item view context and checks for an
 * active session first, so once the session is gone the text is cleared instead of updated.
 */
package app.ui.parking;

import android.widget.TextView;

import nl.talririx.services.parking.Parking4411Service;

public final class ParkingCountdownUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function3<String, String, String, kotlin.Unit> {
    public final TextView $textView;
    public final ParkingSessionCallback $this_bind$inlined;

    public ParkingCountdownUpdater(TextView $outer, ParkingSessionCallback $receiver) {
        // Arity 3 matches the hours, minutes and seconds parameters of invoke.
        super(3);
        this.$textView = $outer;
        this.$this_bind$inlined = $receiver;
    }

    @Override
    public kotlin.Unit invoke(String hours, String minutes, String seconds) {
        // A null part fails through checkNotNullParameter, which throws before any text is
        // touched.
        if (hours == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "hours");
            throw null;
        } else if (minutes == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "minutes");
            throw null;
        } else if (seconds == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "seconds");
            throw null;
        } else if (Parking4411Service.Companion.getInstance(this.$this_bind$inlined.getViewHolder().itemView.getContext()).getActiveParkingSession() == null) {
            MenuParkingViewHolder.clearSessionTime(this.$this_bind$inlined.getViewHolder());
        } else {
            TextView textView = this.$textView;
            // Parts are joined exactly as given, with no padding: invoke("1", "05", "09") shows
            // 1:05:09.
            StringBuilder sb = new StringBuilder();
            sb.append(hours);
            sb.append(':');
            sb.append(minutes);
            sb.append(':');
            sb.append(seconds);
            textView.setText(sb.toString());
        }
        return kotlin.Unit.INSTANCE;
    }
}
