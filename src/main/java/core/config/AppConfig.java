package core.config;

import android.content.Context;

import com.vtrafic.app.R;

/**
 * The account backend's address as the Google sign-in reaches it (url_parse_server).
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getParseBaseUrl(Context context) {
        return context.getString(R.string.url_parse_server);
    }
}
