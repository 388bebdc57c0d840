/*
 * Turns an editor action on the text field it is attached to into a click on the continue button,
 * so a keyboard submit and a tap share one path.
 */
package app.parking.map;

import android.view.KeyEvent;
import android.widget.TextView;

import nl.talririx.R;
import nl.talririx.controllers.fragments.parking.general.ParkingManualInputFragment;
import nl.talririx.views.LoaderButton;

public final class ManualInputEditorActionListener implements TextView.OnEditorActionListener {
    public final ParkingManualInputFragment fragment;

    public ManualInputEditorActionListener(ParkingManualInputFragment parkingManualInputFragment) {
        this.fragment = parkingManualInputFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // actionId and keyEvent are ignored, so every editor action clicks the button. The result
        // is performClick's, which is true only when the button has a click listener.
        return ((LoaderButton) this.fragment.findCachedView(R.id.continueBtn)).performClick();
    }
}
