/*
 * On click, logs the stop-session button press and hands the fragment and context to
 * ParkingZoneLicensePlateFragment.stopParkingSession, which does the stopping. The log call comes
 * first, so the press is recorded even if stopping throws.
 */
package app.parking.map;

import android.content.Context;
import android.view.View;

import app.util.logging.LogHelper;

import nl.talririx.controllers.fragments.parking.general.ParkingZoneLicensePlateFragment;

public final class StopSessionClickListener implements View.OnClickListener {
    public final ParkingZoneLicensePlateFragment fragment;
    public final Context context;

    public StopSessionClickListener(ParkingZoneLicensePlateFragment parkingZoneLicensePlateFragment, Context context) {
        this.fragment = parkingZoneLicensePlateFragment;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        LogHelper.logButtonClick("stop session button");
        ParkingZoneLicensePlateFragment.stopParkingSession(this.fragment, this.context);
    }
}
