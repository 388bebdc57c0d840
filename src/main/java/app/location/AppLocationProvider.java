package app.location;

/**
 * A source of location fixes for AppLocationService: once started it hands its fixes and state
 * to the listener until stopped.
 */
public interface AppLocationProvider {

    void start(LocationServiceListener locationServiceListener);

    void stop();
}
