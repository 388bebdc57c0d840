package nl.talririx.services.lba;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.service.BaseService;
import app.singleton.SingletonHolder;

import nl.talririx.models.data.lba.LBA;
import nl.talririx.models.eventbuses.LBABus;

/**
 * Holds the location-based messages in force and publishes them on {@link LBABus} (the map's
 * LbaMapOverlay and the avoidance LbaTask listen there). One shared instance, through Companion;
 * started and stopped with the other background services.
 */
public final class LBADataService extends BaseService {

    /** When set, the LBA images come from the development bucket (LBAImageApiService). */
    public static boolean DEBUG_MODE = false;

    public static final Companion Companion = new Companion();

    private final List<LBA> lbas = new ArrayList<>();

    private LBADataService(Context context) {
    }

    @Override
    public void onStart() {
        LBABus.INSTANCE.getBusLBAUpdated().emit(new ArrayList<>(lbas));
    }

    @Override
    public void onStop() {
    }

    @Override
    public String getName() {
        return "LBADataService";
    }

    public static final class Companion extends SingletonHolder<LBADataService> {
        public Companion() {
            super(LBADataService::new);
        }
    }
}
