/*
 * Updates the text view held by a DistanceUpdateAction. Ids 0 and 1 both show it with the
 * right_now string, while id 2 hides it with GONE and clears its text.
 */
package unnamed;

import com.vtrafic.app.R;

import app.drivemode.view.DistanceUpdateAction;
import android.view.View;

public final class RightNowTextRunnable implements java.lang.Runnable {
    public final int id;
    public final Object distanceAction;

    public final void run() {
        switch (this.id) {
            case 0:
                ((DistanceUpdateAction) this.distanceAction).view.setVisibility(View.VISIBLE);
                ((DistanceUpdateAction) this.distanceAction).view.setText(R.string.right_now);
                return;
            case 1:
                ((DistanceUpdateAction) this.distanceAction).view.setVisibility(View.VISIBLE);
                ((DistanceUpdateAction) this.distanceAction).view.setText(R.string.right_now);
                return;
            case 2:
                ((DistanceUpdateAction) this.distanceAction).view.setVisibility(View.GONE);
                ((DistanceUpdateAction) this.distanceAction).view.setText("");
                return;
            default:
                throw null;
        }
    }

    public RightNowTextRunnable(int id, Object distanceAction) {
        this.id = id;
        this.distanceAction = distanceAction;
    }
}
