/*
 * Singleton UrlProvider that builds endpoint URLs from string resources, filling format arguments
 * with country codes, FCD types, file names or endpoints. The login and Parking 4411 methods
 * choose a dev or debug resource over the production one. They decide by checking
 * AppConfig.isDevEnvironment or the Parking4411Api debug flag on every call. All FCD URLs are
 * built through getFcdUrl.
 */
package app.urls;

import android.content.Context;

import com.vtrafic.app.R;

import app.config.AppConfig;
import app.model.enums.UserCountries;
import app.utils.LoggerProvider;
import app.utils.UrlProvider;

import nl.talririx.services.parking.Parking4411Api;

public final class AppUrlProvider implements UrlProvider {
    /**
     * The class holds no fields, so one shared instance serves all callers.
     */
    public static final AppUrlProvider INSTANCE = new AppUrlProvider();

    /**
     * fcdType is placed into the url_fcd format resource. getProjectsUrl and getCountryFcdUrl both
     * rely on this method.
     */
    public String getFcdUrl(Context context, String fcdType) {
        return context.getString(R.string.url_fcd, fcdType);
    }

    @Override
    public String getReportsUrl(Context context) {
        return context.getString(R.string.url_reports_prod);
    }

    @Override
    public String getProjectsUrl(Context context) {
        return getFcdUrl(context, "projects");
    }

    @Override
    public String getRoadWorksUrl(Context context, int country) {
        // The country int is turned into a country code by UserCountries before it is formatted
        // into the resource.
        return context.getString(R.string.url_reports_road_works, UserCountries.getCountryCode(Integer.valueOf(country)));
    }

    @Override
    public String getReportDataUrl(Context context, int country) {
        return context.getString(R.string.url_report_data, UserCountries.getCountryCode(Integer.valueOf(country)));
    }

    @Override
    public String getElbeniaUrl(Context context) {
        return context.getString(R.string.url_elbenia);
    }

    @Override
    public String getLoginUrl(Context context) {
        // The environment is checked on every call, so a change takes effect on the next lookup.
        if (AppConfig.isDevEnvironment()) {
            return context.getString(R.string.url_login_dev);
        }
        return context.getString(R.string.url_login_prod);
    }

    @Override
    public String getConfigUrl(Context context) {
        return context.getString(R.string.url_config);
    }

    @Override
    public String getApiVersion(Context context) {
        // The context is not used. The user-agent string comes from fixed version arguments.
        return LoggerProvider.AppUtils.buildUserAgent("9.20", 678);
    }

    @Override
    public String getAppServiceUrl(Context context, String arguments) {
        // The arguments are appended by plain concatenation with no separator, so the caller must
        // supply any leading path or query characters.
        return context.getString(R.string.url_app_service) + arguments;
    }

    @Override
    public String getRoadAndMaxSpeedUrl(Context context, String endpoint) {
        return context.getString(R.string.url_road_and_max_speed, endpoint);
    }

    @Override
    public String getTravelTimesUrl(Context context) {
        return context.getString(R.string.url_traveltimes);
    }

    @Override
    public String getTrafficOverlayUrl(Context context) {
        return context.getString(R.string.url_traffic_overlay);
    }

    @Override
    public String getParking4411Url(Context context) {
        // The debug flag is read on every call, like in the other Parking 4411 methods.
        if (Parking4411Api.INSTANCE.getDEBUG_MODE()) {
            return context.getString(R.string.url_parking_4411);
        }
        return context.getString(R.string.url_parking_4411_prod);
    }

    @Override
    public String getParking4411DataUrl(Context context) {
        return context.getString(Parking4411Api.INSTANCE.getDEBUG_MODE() ? R.string.url_parking_4411_data
                : R.string.url_parking_4411_data_prod);
    }

    @Override
    public String getParking4411LoginPageUrl(Context context) {
        if (Parking4411Api.INSTANCE.getDEBUG_MODE()) {
            return "https://stage3.4411.marlon.be/nl/login";
        }
        return context.getString(R.string.url_parking_4411_login_page);
    }

    @Override
    public String getParking4411SupportPageUrl(Context context) {
        return context.getString(R.string.url_parking_4411_support_page);
    }

    @Override
    public String getTrajectUrl(Context context, String fileName) {
        return context.getString(R.string.url_traject, fileName);
    }

    @Override
    public String getHotspotDataUrl(Context context) {
        return context.getString(R.string.url_hotspot_data);
    }

    @Override
    public String getCountryFcdUrl(Context context, int country) {
        // Country 0 or 1 uses its own country code as the FCD type. Country 37 uses the type
        // "unknown". Any other value, such as 5, gets the "eu" FCD URL followed by "?country=" and
        // that country's code.
        if (country != 0 && 1 != country) {
            if (37 == country) {
                return getFcdUrl(context, "unknown");
            }
            return getFcdUrl(context, "eu") + "?country=" + UserCountries.getCountryCode(Integer.valueOf(country));
        }
        return getFcdUrl(context, UserCountries.getCountryCode(Integer.valueOf(country)));
    }

    @Override
    public String getMapboxStyleUrl(Context context) {
        return context.getString(R.string.url_mapbox_style);
    }

    @Override
    public String getMapboxNightStyleUrl(Context context) {
        return context.getString(R.string.url_mapbox_night_style);
    }
}
