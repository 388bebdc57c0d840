/*
 * Holds whether a route is active; setRouteActive also records it as a Crashlytics custom key.
 */
package app.state;

public final class RouteState {
   public static boolean routeActive;

   public static final void setRouteActive(boolean active) {
      routeActive = active;
      com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCustomKey("route_active", Boolean.toString(active));
   }
}
