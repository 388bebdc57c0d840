package app.network;

import nl.talririx.fmcore.models.data.NetworkStateImp;

/**
 * The device's network state as last reported; until then, no connection.
 */
public final class NetworkMonitor {

    public static NetworkStateImp state = new NetworkStateImp();

    private NetworkMonitor() {
    }
}
