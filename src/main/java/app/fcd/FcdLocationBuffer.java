/*
 * Prepares a LocationBuffer for use. It stores the context, sets the timestamp format used for
 * point and upload times, and takes the shared ServiceHttpClient that upload posts through.
 */
package app.fcd;

import android.content.Context;

import app.net.ServiceHttpClient;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class FcdLocationBuffer extends LocationBuffer {
    public Context appContext;

    public FcdLocationBuffer(Context appContext) {
        this.appContext = appContext;
        this.context = appContext;
        this.timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
        // UTC makes the 't' and 'ud' values independent of the device time zone.
        this.timestampFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.uploadClient = ServiceHttpClient.Companion.getInstance(this.context);
    }
}
