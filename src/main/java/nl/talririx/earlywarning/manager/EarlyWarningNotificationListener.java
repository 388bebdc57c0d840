/*
 * Callback for each downloaded notification, receiving the location from the latest poll together
 * with the parsed notification.
 */
package nl.talririx.earlywarning.manager;

import android.location.Location;

import nl.talririx.earlywarning.model.EarlyWarningNotification;

public interface EarlyWarningNotificationListener {
    void onEarlyWarningNotificationUpdate(Location userLocation, EarlyWarningNotification earlyWarningNotification);
}
