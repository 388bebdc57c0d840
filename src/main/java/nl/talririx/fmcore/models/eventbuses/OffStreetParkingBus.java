/*
 * Supplies one shared bus of CitsParking lists, created on the first busOffStreetParking call.
 */
package nl.talririx.fmcore.models.eventbuses;

import nl.talririx.fmcore.service.event.EventBus;

import java.util.List;

import nl.talririx.fmcore.models.data.cits.CitsParking;

public class OffStreetParkingBus {

    /**
     * Stays null until busOffStreetParking runs; reading it directly before then yields null.
     */
    public static EventBus<List<CitsParking>> sOffStreetParkingBus;

    public static EventBus<List<CitsParking>> busOffStreetParking() {
        if (sOffStreetParkingBus == null) {
            sOffStreetParkingBus = new EventBus<>("OffStreetParking", 0);
        }

        return sOffStreetParkingBus;
    }
}
