/*
 * Lazily builds one shared PhoneVerifierImpl on the first getInstance call and returns it on every
 * later call. It keeps the application context of the Context it is given and uses it as the
 * inherited context. It also fetches the shared ServiceHttpClient built from that context.
 */
package app.phone;

import android.content.Context;

import app.net.ServiceHttpClient;

public final class PhoneVerifierImpl extends PhoneVerifier {
    public static PhoneVerifierImpl instance;
    public Context applicationContext;

    public PhoneVerifierImpl(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static PhoneVerifierImpl getInstance(Context context) {
        if (instance == null) {
            // The current OnViewChangedNotifier is cleared while the instance is built and restored afterwards
            org.androidannotations.api.view.OnViewChangedNotifier savedValue = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is kept, so later calls with any other Context return
            // this same instance unchanged.
            PhoneVerifierImpl verifier = new PhoneVerifierImpl(context.getApplicationContext());
            instance = verifier;
            // Both context fields now refer to the same application context, which is also used to
            // fetch the HTTP client.
            Context verifierContext = verifier.context = verifier.applicationContext;
            verifier.httpClient = ServiceHttpClient.Companion.getInstance(verifierContext);
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(savedValue);
        }
        return instance;
    }
}
