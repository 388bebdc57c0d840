package app.status;

/**
 * Passes the internet state that the traffic-data download finds on to the app: by default onto
 * GPSConnectionManager's internet connection bus, which the alert views read.
 */
public final class InternetStateNotifier {

    private static final InternetStateNotifier instance = new InternetStateNotifier();

    public Listener listener = new Listener() {
        @Override
        public void onInternetStateChanged(InternetStatus status) {
            GPSConnectionManager.internetConnectionBus().subject.onNext(status);
        }
    };

    public static InternetStateNotifier getInstance() {
        return instance;
    }

    public interface Listener {

        void onInternetStateChanged(InternetStatus status);
    }
}
