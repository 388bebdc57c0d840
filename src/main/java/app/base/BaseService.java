package app.base;

import android.content.Context;

import app.route.markers.Marker2;

public abstract class BaseService {
    /**
     * Neither argument is stored here; subclasses keep what they need themselves.
     */
    public BaseService(Context context, Marker2 marker) {
    }
}
