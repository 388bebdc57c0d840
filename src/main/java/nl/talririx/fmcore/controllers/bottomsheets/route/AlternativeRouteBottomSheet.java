/*
 * Bottom sheet that inflates the alternative-route layout, looks up its info text and its yes and
 * no buttons in init, and cancels its Timer when the sheet is dismissed.
 */
package nl.talririx.fmcore.controllers.bottomsheets.route;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.vtrafic.app.R;

import java.util.Timer;

import nl.talririx.fmcore.controllers.bottomsheets.base.BaseBottomSheet;

/** TODO: opzet voor BottomSheet voor Alternatieve routes */
public class AlternativeRouteBottomSheet extends BaseBottomSheet {

  public int countdown = 5;

  /**
   * Held by the sheet instance so onDismiss can reach it; once cancelled, a java.util.Timer
   * accepts no further scheduled tasks.
   */
  public Timer timer = new Timer();

  @Override
  public int getLayoutResourceId() {
    return R.layout.bottom_sheet_alternative_route;
  }

  @Override
  public void init(View v) {

    final TextView altRouteInfoTextView = (TextView) v.findViewById(R.id.altRouteInfoTextView);

    final Button noButton = (Button) v.findViewById(R.id.noButton);
    final Button yesButton = (Button) v.findViewById(R.id.yesButton);

    getString(R.string.alt_route_x_min_faster);
    throw new NullPointerException();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Cancel the timer
    timer.cancel();
  }
}
