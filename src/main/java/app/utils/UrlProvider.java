package app.utils;

import android.content.Context;

/**
 * The addresses of the servers the app talks to; {@link app.urls.AppUrlProvider} is the app's.
 */
public interface UrlProvider {

    String getFcdUrl(Context context, String fcdType);

    String getReportsUrl(Context context);

    String getProjectsUrl(Context context);

    String getRoadWorksUrl(Context context, int country);

    String getReportDataUrl(Context context, int country);

    String getElbeniaUrl(Context context);

    String getLoginUrl(Context context);

    String getConfigUrl(Context context);

    String getApiVersion(Context context);

    String getAppServiceUrl(Context context, String arguments);

    String getRoadAndMaxSpeedUrl(Context context, String endpoint);

    String getTravelTimesUrl(Context context);

    String getTrafficOverlayUrl(Context context);

    String getParking4411Url(Context context);

    String getParking4411DataUrl(Context context);

    String getParking4411LoginPageUrl(Context context);

    String getParking4411SupportPageUrl(Context context);

    String getTrajectUrl(Context context, String fileName);

    String getHotspotDataUrl(Context context);

    String getCountryFcdUrl(Context context, int country);

    String getMapboxStyleUrl(Context context);

    String getMapboxNightStyleUrl(Context context);
}
