package nl.talririx.fmcore.data.routes;

import android.os.Parcel;

/**
 * A route that a navigation engine calculated, keeping that engine's own route object (the native
 * route) beside the common route fields.
 *
 * @param <T> the type of the engine's route object
 */
public abstract class NavigationRoute<T> extends BaseRoute {

    public T nativeRoute;

    public NavigationRoute(T nativeRoute) {
        super();
        this.nativeRoute = nativeRoute;
    }

    /**
     * Reads the common fields only; a subclass reads its native route after this.
     */
    public NavigationRoute(Parcel input) {
        super(input);
    }

    public T getNativeRoute() {
        return nativeRoute;
    }
}
