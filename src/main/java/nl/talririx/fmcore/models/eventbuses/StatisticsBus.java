package nl.talririx.fmcore.models.eventbuses;

import nl.talririx.fmcore.service.event.EventBus;

/**
 * Buses for the driving statistics as they change: highest speed (km/h), zero to hundred (ms),
 * total distance (km) and total time driven (ms). Each bus is built on first use.
 */
public final class StatisticsBus {
    private static EventBus<Integer> busHighestSpeedChanged;
    private static EventBus<Long> busZeroToHundredChanged;
    private static EventBus<Integer> busTotalDistanceInKm;
    private static EventBus<Long> busTotalTimeDrivenInMilliseconds;

    private StatisticsBus() {
    }

    public static synchronized EventBus<Integer> getBusHighestSpeedChanged() {
        if (busHighestSpeedChanged == null) {
            busHighestSpeedChanged = new EventBus<>("HighestSpeedChanged", 0);
        }
        return busHighestSpeedChanged;
    }

    public static synchronized EventBus<Long> getBusZeroToHundredChanged() {
        if (busZeroToHundredChanged == null) {
            busZeroToHundredChanged = new EventBus<>("ZeroToHundredChanged", 0);
        }
        return busZeroToHundredChanged;
    }

    public static synchronized EventBus<Integer> getBusTotalDistanceInKm() {
        if (busTotalDistanceInKm == null) {
            busTotalDistanceInKm = new EventBus<>("TotalDistanceInKm", 0);
        }
        return busTotalDistanceInKm;
    }

    public static synchronized EventBus<Long> getBusTotalTimeDrivenInMilliseconds() {
        if (busTotalTimeDrivenInMilliseconds == null) {
            busTotalTimeDrivenInMilliseconds = new EventBus<>("TotalTimeDrivenInMilliseconds", 0);
        }
        return busTotalTimeDrivenInMilliseconds;
    }
}
