/*
 * Runs for a chosen parking notification interval. It saves the interval through the fragment,
 * then rewrites the description text below the setting so it names that interval in lower case.
 */
package app.settings.callbacks;

import android.widget.TextView;

import com.vtrafic.app.R;

import java.util.Arrays;

import nl.talririx.controllers.fragments.settings.advanced.general.SettingsParkingFragment;

public final class ParkingDescriptionUpdater implements Runnable {
  final public SettingsParkingFragment   fragment;
  final public long                 timestamp;

  public ParkingDescriptionUpdater(SettingsParkingFragment fragment,
      long timestamp) {
    this.fragment = fragment;
    this.timestamp = timestamp;
  }

  @Override
  public final void run() {
    SettingsParkingFragment.access$saveIntervalToAppPreferences(fragment, timestamp);

    TextView descriptionText =
        (TextView) fragment._$_findCachedViewById(nl.talririx.R.id.notificationDescriptionText);

    String template = fragment.getString(R.string.parking_4411_notification_settings_description);
    Object[] args = new Object[1];
    // If the fragment returns null for this interval, null is placed in the arguments, and
    // String.format prints it as the text null instead of throwing.
    String interval = fragment.intervalLongToString(timestamp);

    String lowerInterval;
    if (interval != null) {
      lowerInterval = interval.toLowerCase();
    } else {
      lowerInterval = null;
    }

    args[0] = lowerInterval;
    // Arrays.copyOf gives a one-element copy of args, and the template takes the interval as its
    // only argument.
    String description = String.format(template, Arrays.copyOf(args, 1));
    descriptionText.setText(description);
  }
}
