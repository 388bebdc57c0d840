package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment: ParseFacebookUtils (parsefacebookutils-v4-android
 * 1.10.4) names it in overloads of its log-in calls, so javac must see it. The app calls the Activity
 * forms only and never makes one.
 */
public class Fragment {
}
