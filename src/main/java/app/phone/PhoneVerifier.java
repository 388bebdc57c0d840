/*
 * Holds what a phone verification needs: the context used to resolve the URL, the HTTP client that
 * sends the request, and a single-thread executor. VerifyCallback receives the integer result
 * code.
 */
package app.phone;

import android.content.Context;

import app.net.ServiceHttpClient;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PhoneVerifier {
    public interface VerifyCallback {
        void onResult(int result);
    }
    public Context context;
    public Executor executor = Executors.newSingleThreadExecutor();
    public ServiceHttpClient httpClient;
}
