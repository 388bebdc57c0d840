package app.avoidance;

import android.content.Context;

import app.log.LogUtil;
import app.singleton.SingletonHolder;
import app.tasks.BaseTask;
import nl.talririx.fmcore.models.eventbuses.RoadClosureValidationBus;

/**
 * The driving task for road closures: follows the incident check's validation of the road
 * closures the user drives towards (still standing, or dropped) and logs each one.
 */
public final class RoadClosureHandler extends BaseTask {
    public static final Companion Companion = new Companion();
    public final Context context;

    private RoadClosureHandler(Context context) {
        this.context = context;
    }

    @Override
    public void start() {
        subscribe(RoadClosureValidationBus.INSTANCE.getBusRoadClosureValidation().subscribe(event ->
                LogUtil.logInfo(LogUtil.defaultLogger(), String.format("[SIGNAL] [ROAD CLOSURE] Incident id: %s | valid: %s",
                        event.incident.getId(), event.isValid))));
    }

    @Override
    public void stop() {
        subscriptions.unsubscribeAll();
    }

    public static final class Companion extends SingletonHolder<RoadClosureHandler> {
        private Companion() {
            super(RoadClosureHandler::new);
        }
    }
}
