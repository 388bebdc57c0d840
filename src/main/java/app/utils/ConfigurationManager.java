package app.utils;

import android.content.Context;
import androidx.fragment.app.Fragment;
import app.enums.AppFlavor;
import app.language.Language;
import app.locale.LocaleWrapper;
import app.sync.SyncCallback;
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile;

/**
 * What the app's core asks of the app: its flavor, country, account, versions, keys and the providers and managers of each feature; {@link app.config2.AppConfig} is the app's.
 */
public interface ConfigurationManager {

    String getFlurryKey();

    String getCurrentAccountId(Context context);

    int getDefaultCountryCode();

    LoggingManager getLoggingManager();

    String getAppServiceArguments(Context context);

    boolean shouldShowSpeedWarningColor(Context context);

    app.utils.LoggerProvider getAlertManager();

    String getAppName(Context context);

    DirectionIcons getRouteService();

    Language getPreferenceProvider();

    SyncCallback getUrlProvider();

    AppFlavor getAppFlavor();

    Fragment getMapFragment();

    SettingsSource getUsersAheadManager();

    BaseVehicleProfile getCurrentVehicleProfile();

    LocaleWrapper getNavigationService();

    /** The navigation, which holds the active route and calculates routes. */
    app.navigation.directions.NavigationController getLanguageManager(Context context);

    AlertNotifierApi getEarlyWarningNotifier();

    String getMapboxAccessToken(Context context);

    /** Base URL of the remote config service (ConfigDownloadTask). */
    String getBaseUrl(Context context);

    /** The parking locations file (ParkingFileDownloader): the parking data URL. */
    default String getParkingFileUrl(Context context) {
        return app.config.AppConfig.getUrlProvider().getParking4411DataUrl(context);
    }

    MapControlIcons getResourceProvider();

    /** The two-letter code of the user's current country (the traffic tiles of TrafficTileLayer). */
    default String getCountryCode(Context context) {
        return app.model.enums.UserCountries.getCountryCode(app.state.RouteIds.currentId);
    }

    boolean isUserLoggedIn();

    String getReportKey(Context context);

    boolean isDebugMode();

    boolean shouldLogPrivateData();

    int getAppVersionCode();

    String getAppVersionName();

    /** The truck app's own button colours go with its flavor. */
    default boolean isTmTheme() {
        return getAppFlavor() == AppFlavor.TRUCKMEISTER;
    }

    /** The account backend's address, as the Google sign-in reaches it. */
    default String getParseBaseUrl(Context context) {
        return context.getString(com.vtrafic.app.R.string.url_parse_server);
    }

    /** Seconds ahead, at the current speed, within which speed cameras are announced. */
    default int getDetectionSeconds(Context context) {
        return getUsersAheadManager().getWelreNixSeconds(context);
    }

    /** Seconds ahead, at the current speed, within which speed traps are announced. */
    default int getSpeedTrapSeconds(Context context) {
        return getUsersAheadManager().getSpeedTrapSeconds(context);
    }

    /** Whether speeds are in miles, as in the current route country. */
    default boolean usesMph(Context context) {
        return app.model.enums.UserCountries.usesMiles(app.state.RouteIds.currentId);
    }

    /** The developer setting that forces one movement on every traffic light counts only in debug mode. */
    default boolean isForceTrafficLightMovementEnabled(Context context) {
        return isDebugMode();
    }

    default nl.talririx.fmcore.models.enums.TrafficLightMovement getForcedTrafficLightMovement(Context context) {
        return getUsersAheadManager().getCitsForceAllVris(context);
    }

    /** Whether the app closes itself when idle, as the user set it. */
    default boolean isAutoCloseEnabled(Context context) {
        return getUsersAheadManager().isAppAutoClosed(context);
    }

    /** Whether a notification tells that the app closed itself. */
    default boolean isAutoCloseNotificationEnabled(Context context) {
        return getUsersAheadManager().getShouldShowClosedNotification(context);
    }
}

