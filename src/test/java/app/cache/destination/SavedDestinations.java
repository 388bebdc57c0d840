package app.cache.destination;

import android.content.Context;

import app.cache.destination.dao.DestinationDao;
import app.model.enums.DestinationGroup;
import nl.talririx.fmcore.models.data.destinations.Destination;

/** Destinations saved as the search saves them (in the background), waiting until each is stored. */
public final class SavedDestinations {
    private SavedDestinations() {
    }

    /** A destination as the search makes it: a named place in a group. */
    public static Destination destination(String name, double latitude, double longitude, DestinationGroup group) {
        Destination destination = new Destination();
        destination.setLocationName(name);
        destination.setDestinationLatitude(latitude);
        destination.setDestinationLongitude(longitude);
        destination.setDestinationGroupEnum(group.databaseEnum);
        return destination;
    }

    /** Saves each destination in turn and waits (10 s at most) until it is the newest of its group. */
    public static void save(Context context, Destination... destinations) throws InterruptedException {
        DestinationRepository repository = new DestinationRepository(context);
        DestinationDao dao = (DestinationDao) repository.getDestinationDao();
        for (Destination destination : destinations) {
            repository.save(destination);
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                Destination latest = dao.getLatestByGroup(destination.getDestinationGroupEnum());
                if (latest != null && destination.getLocationName().equals(latest.getLocationName())) break;
            }
        }
    }
}
