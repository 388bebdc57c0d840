/*
 * Gives a WelreNixUploader the context and HTTP client that every request built by the upload
 * tasks reads.
 */
package h.a.e.welrenix;

import android.content.Context;

import app.net.ServiceHttpClient;

public final class ContextWelreNixUploader extends WelreNixUploader {
    public Context hostContext;

    public ContextWelreNixUploader(Context context) {
        this.hostContext = context;
        // The inherited context field is the one saveWelreNix, appendUsageStats and the tasks use.
        this.context = context;
        this.apiClient = ServiceHttpClient.Companion.getInstance(context);
    }
}
