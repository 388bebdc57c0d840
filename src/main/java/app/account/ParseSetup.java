package app.account;

import android.content.Context;

import com.parse.Parse;
import com.vtrafic.app.R;

/**
 * Connects the Parse SDK to the account backend (url_parse_server) once, before the first account
 * call.
 */
public final class ParseSetup {
    private static boolean initialized;

    private ParseSetup() {
    }

    public static synchronized void initialize(Context context) {
        if (initialized) {
            return;
        }
        Context appContext = context.getApplicationContext();
        Parse.initialize(new Parse.Configuration.Builder(appContext)
                .applicationId(appContext.getString(R.string.parse_application_id))
                .server(appContext.getString(R.string.url_parse_server))
                .build());
        initialized = true;
    }
}
