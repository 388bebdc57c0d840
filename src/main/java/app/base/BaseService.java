/*
 * Abstract base whose constructor accepts a context and a destination listener but keeps neither.
 */
package app.base;

import android.content.Context;

import app.route.markers.DestinationReachedListener;

public abstract class BaseService {
    public BaseService(Context context, DestinationReachedListener marker) {
    }
}
