package nl.talririx.fmcore.models.data;

/**
 * Whether the device has a network connection; the no-argument state has none.
 */
public final class NetworkStateImp {

    private final boolean connected;

    public NetworkStateImp() {
        this(false);
    }

    public NetworkStateImp(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
