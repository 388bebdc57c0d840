package nl.talririx.fmcore.base;

import android.content.Context;

import app.config.AppConfig;

/**
 * The app's backend requests: a request is the app service's address with the encoded arguments,
 * which the web client then fetches and parses.
 */
public final class ServiceProvider {
    private static final RequestService requestService = new RequestService();

    private ServiceProvider() {
    }

    public static RequestService getRequestService() {
        return requestService;
    }

    public static final class RequestService {
        /** The address that answers the request with these (binary-encoded) arguments. */
        public String request(Context context, String arguments) {
            return AppConfig.getUrlProvider().getAppServiceUrl(context, arguments);
        }
    }
}
