package app.route.markers;

/**
 * The route proxy's listener (the route service): the proxy tells it when the route reaches its
 * destination.
 */
public interface DestinationReachedListener {
    void onAppRouteProxyEventDestinationReached();
}
