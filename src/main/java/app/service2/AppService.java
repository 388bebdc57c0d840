package app.service2;

import android.content.Context;

import java.util.concurrent.Executors;

import app.base.BaseService;
import app.route.markers.Marker2;

/**
 * Keeps its context in a public field; the marker goes only to the base constructor.
 */
public class AppService extends BaseService {

    public Context context;

    public AppService(Context context, Marker2 marker) {
        super(context, marker);
        Executors.newSingleThreadExecutor();
        this.context = context;
    }
}
