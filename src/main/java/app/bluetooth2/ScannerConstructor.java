package app.bluetooth2;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/** Creates the shared device scanner for the application context. */
public final class ScannerConstructor implements Function1<Context, FmOneScanner> {
    public static final ScannerConstructor INSTANCE = new ScannerConstructor();

    @Override
    public FmOneScanner invoke(Context context) {
        return new FmOneScanner(context, null);
    }
}
