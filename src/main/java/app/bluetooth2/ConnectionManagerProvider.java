/*
 * FmOneScanner wraps this Function0 in kotlin.LazyKt.lazy. invoke therefore runs on the first
 * getValue and fetches the device manager singleton for the scanner's context.
 */
package app.bluetooth2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectionManagerProvider extends Lambda<TalririxDeviceManager> implements Function0<TalririxDeviceManager> {
    public final FmOneScanner scanner;

    @Override
    public TalririxDeviceManager invoke() {
        return (TalririxDeviceManager) TalririxDeviceManager.Companion.getInstance(this.scanner.context);
    }

    public ConnectionManagerProvider(FmOneScanner scanner) {
        super(0);
        this.scanner = scanner;
    }
}
