/*
 * Contract for a location source that is started with a listener and later stopped.
 */
package app.location;

public interface LocationListener2 {
    void start(final LocationServiceListener locationServiceListener);

    void stop();
}
