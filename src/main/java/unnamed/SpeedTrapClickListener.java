/*
 * Dispatches clicks on the speed trap signalling screen. Kind 0 hides the thanks message, and
 * kinds 1 and 2 call updateState through its defaults helper with true and false respectively.
 * Kind 3 hides the thanks message and then calls removeCallbacks on the thanks container.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import nl.talririx.R;
import nl.talririx.controllers.fragments.signal.SignalSpeedTrapFragment;

public final class SpeedTrapClickListener implements View.OnClickListener {
    // Selects which click action this instance performs.
    public final int kind;
    /**
     * Must be a SignalSpeedTrapFragment; kind 3 also needs its thanks container view to exist.
     */
    public final Object fragment;

    public SpeedTrapClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            ((SignalSpeedTrapFragment) this.fragment).hideThanks();
        } else if (i == 1) {
            // Kinds 1 and 2 differ only in the boolean passed here.
            SignalSpeedTrapFragment.updateState$default((SignalSpeedTrapFragment) this.fragment, true, null, 2);
        } else if (i == 2) {
            SignalSpeedTrapFragment.updateState$default((SignalSpeedTrapFragment) this.fragment, false, null, 2);
        } else if (i == 3) {
            ((SignalSpeedTrapFragment) this.fragment).hideThanks();
            ((LinearLayout) ((SignalSpeedTrapFragment) this.fragment)._$_findCachedViewById(R.id.thanksContainer)).removeCallbacks(null);
        } else {
            // Any kind outside 0 to 3 throws a NullPointerException.
            throw null;
        }
    }
}
