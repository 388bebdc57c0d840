package app.service2;

import android.content.Context;

import java.util.concurrent.Executors;

import app.base.BaseService;
import app.route.markers.DestinationReachedListener;
import nl.talririx.fmcore.models.eventbuses.RouteBus;

/**
 * The route proxy: keeps its context in a public field and tells its listener when the route
 * manager posts that the route has reached its destination (route state 7).
 */
public class AppService extends BaseService {

    public Context context;

    public AppService(Context context, DestinationReachedListener marker) {
        super(context, marker);
        Executors.newSingleThreadExecutor();
        this.context = context;
        RouteBus.getBusUpdated().subscribe(event -> {
            if (event.getRouteState() == 7) {
                marker.onAppRouteProxyEventDestinationReached();
            }
        });
    }
}
