package app.talnelio;

import android.content.Context;

import app.service.BaseService;
import app.singleton.SingletonHolder;

/**
 * The sensor background service of the service set. No file of the program names what it reads
 * or hands on, so it only takes its place in the set: starting and stopping do nothing.
 */
public final class SensorService extends BaseService {
    public static final Companion Companion = new Companion();
    public final Context context;

    private SensorService(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public String getName() {
        return "SensorService";
    }

    public static final class Companion extends SingletonHolder<SensorService> {
        private Companion() {
            super(SensorService::new);
        }
    }
}
