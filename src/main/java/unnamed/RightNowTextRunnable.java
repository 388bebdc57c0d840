package unnamed;

import com.vtrafic.app.R;

import app.drivemode.view.DistanceUpdateAction;
import android.view.View;

/**
 * Ids 0 and 1 show the label with the "right now" text. Id 2 hides it with GONE (8) and clears the
 * text, so nothing stale remains when it is shown again.
 */
public final class RightNowTextRunnable implements java.lang.Runnable {
    public final int $id;
    public final Object $outer;

    public final void run() {
        switch (this.$id) {
            case 0:
                ((DistanceUpdateAction) this.$outer).view.setVisibility(View.VISIBLE);
                ((DistanceUpdateAction) this.$outer).view.setText(R.string.right_now);
                return;
            case 1:
                ((DistanceUpdateAction) this.$outer).view.setVisibility(View.VISIBLE);
                ((DistanceUpdateAction) this.$outer).view.setText(R.string.right_now);
                return;
            case 2:
                ((DistanceUpdateAction) this.$outer).view.setVisibility(View.GONE);
                ((DistanceUpdateAction) this.$outer).view.setText("");
                return;
            default:
                throw null;
        }
    }

    public RightNowTextRunnable(int i, Object obj) {
        this.$id = i;
        this.$outer = obj;
    }
}
