package app.maps;

import nl.talririx.fmcore.models.data.NetworkStateImp;

public final class AppHolder {

    /// Shared application state instance.
    public static AppState appState;

    /**
     * Always null; use the static fields directly.
     */
    public static final AppHolder INSTANCE = null;

    /// Shared network state instance.
    public static final NetworkStateImp NONE = new NetworkStateImp();
}
