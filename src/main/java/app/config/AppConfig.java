package app.config;

import app.enums.AppFlavor;
import app.sync.SyncCallback;
import app.urls.AppUrlProvider;
import app.utils.AlertNotifierApi;
import app.utils.ConfigurationManager;
import app.utils.LoggerProvider;
import app.utils.SettingsSource;
import app.utils.UrlProvider;

/**
 * The app's configuration as the core reaches it: the {@link ConfigurationManager} that the
 * application sets at its start, and the providers that all parts share.
 */
public final class AppConfig {

    /** Set by the application when it starts; the core reads it everywhere. */
    public static ConfigurationManager configurationManager;

    /** The loggers of each category. */
    public static final LoggerProvider loggerProvider = app.mobile.core.base.AppConfig.getLoggerProvider();

    private AppConfig() {
    }

    public static void init(ConfigurationManager manager) {
        configurationManager = manager;
    }

    public static ConfigurationManager getInstance() {
        return configurationManager;
    }

    /** The app's flavor; DEFAULT until the configuration is set. */
    public static AppFlavor getVariant() {
        return configurationManager != null ? configurationManager.getAppFlavor() : AppFlavor.DEFAULT;
    }

    /** The navigation, which holds the active route and calculates routes. */
    public static app.navigation.directions.NavigationController getRouteManager(android.content.Context context) {
        return configurationManager.getLanguageManager(context);
    }

    /** The route holder whose active route the map draws: the app's navigation. */
    public static app.navigation.directions.NavigationController getRouteHolder(android.content.Context context) {
        return getRouteManager(context);
    }

    public static app.navigation.directions.NavigationController getNavigationController(android.content.Context context) {
        return getRouteManager(context);
    }

    /** The kinds of app the core serves: this program is the navigation app (no flavour builds the alert-only one). */
    public enum TypeApp { NAVIGATION, CITS_ALERT }

    /** The app type, read by the traffic-light view (BaseVRIView). */
    public static TypeApp getTypeApp() {
        return TypeApp.NAVIGATION;
    }

    /** The log category of the core's C-ITS views (BaseVRIView). */
    public static app.enums.LogCategory getLogSource() {
        return app.enums.LogCategory.CITS;
    }

    /** The Mapbox access token for directions and navigation. */
    public static String getAccessToken(android.content.Context context) {
        return configurationManager.getMapboxAccessToken(context);
    }

    public static UrlProvider getUrlProvider() {
        return AppUrlProvider.INSTANCE;
    }

    public static LoggerProvider getLoggerProvider() {
        return loggerProvider;
    }

    public static LoggerProvider getLogSettings() {
        return loggerProvider;
    }

    /** The users-ahead counter, which takes the users-ahead list that the FCD upload answers. */
    public static SyncCallback getUsersAheadManager() {
        return configurationManager.getUrlProvider();
    }

    /** The same users-ahead counter, as RoadInfoService hands it road changes and counts. */
    public static app.usersahead.UsersAheadManager usersAheadManager() {
        return configurationManager != null ? (app.usersahead.UsersAheadManager) getUsersAheadManager() : null;
    }

    public static AlertNotifierApi getEarlyWarningNotifier() {
        return configurationManager.getEarlyWarningNotifier();
    }

    public static SettingsSource settings() {
        return configurationManager.getUsersAheadManager();
    }

    public static int getDefaultCountry() {
        return configurationManager.getDefaultCountryCode();
    }

    /** The country that detection starts from: the app's default country. */
    public static int getHomeCountry() {
        return getDefaultCountry();
    }

    /** The app's own builds are never integration-test builds: border checks skip as many updates as on a phone. */
    public static boolean isIntegrationTesting() {
        return false;
    }

    /** The development servers are used only in debug mode. */
    public static boolean isDevEnvironment() {
        return configurationManager != null && configurationManager.isDebugMode();
    }

    public static boolean isDebug() {
        return configurationManager.isDebugMode();
    }

    public static String getVersion() {
        return configurationManager.getAppVersionName();
    }

    /** The application context, for the device id; set with the configuration. */
    public static android.content.Context context;

    private static final Settings alertSettings = new Settings();
    private static final StateManager stateManager = new StateManager();
    private static final Features features = new Features();
    private static final DetectionConfig detectionConfig = new DetectionConfig();
    private static final CacheHandler cacheHandler = new CacheHandler();

    public static void init(android.content.Context appContext, ConfigurationManager manager) {
        context = appContext != null ? appContext.getApplicationContext() : null;
        init(manager);
    }

    public static boolean isDebugMode() {
        return isDevEnvironment();
    }

    /** A debug build (NavigationSession tracks without a GPS fix or delay there). */
    public static boolean isDebugBuild() {
        return isDevEnvironment();
    }

    /** The research fleets' variants run as CITRUSMEISTER, the app as USER. */
    public static app.core.types.UserRole getUserRole() {
        return app.alerts.AppVariant.getCitrusVariant() != nl.talririx.models.enums.CitrusVariant.NONE
                ? app.core.types.UserRole.CITRUSMEISTER : app.core.types.UserRole.USER;
    }

    public static String getDeviceId() {
        return context != null ? app.utils.AppUtils.getDeviceId(context) : null;
    }

    /** Where early-warning reports go: the app's alert notifier. */
    public static AlertNotifierApi getReportStore() {
        return getEarlyWarningNotifier();
    }

    /** The log that the early-warning service writes to. */
    public static app.enums.LogCategory getLogConfig() {
        return app.enums.LogCategory.DEFAULT;
    }

    /** The user's language environment: its key is the language code the servers answer in. */
    public static Environment getEnvironment() {
        app.language.Language language = configurationManager != null ? configurationManager.getPreferenceProvider() : null;
        return new Environment(language != null ? language.languageString : java.util.Locale.getDefault().getLanguage());
    }

    public static SessionManager getSessionManager() {
        return SessionManager.INSTANCE;
    }

    /** Route calculation through the app's navigation. */
    public static RouteApi getRouteApi(android.content.Context context) {
        app.navigation.directions.NavigationController controller = getRouteManager(context);
        return (request, callback) -> controller.calculateRoute(request, callback, false, true);
    }

    /** The report data that the map and the alerts read; refresh() fetches it again for the current country. */
    public static app.data.manager.ReportDataManagerImpl getReportManager(android.content.Context context) {
        return app.data.manager.ReportDataManagerImpl.getInstance(context);
    }

    /** The route service, whose refresh() has the map draw the active route and the reports again. */
    public static app.route2.RouteServiceImpl getMapManager(android.content.Context context) {
        return app.route2.RouteServiceImpl.getInstance(context);
    }

    /** Locale settings for the local stores: the user's current country and the device language. */
    public static app.models.LocaleSettings getLocaleSettings() {
        return new app.models.LocaleSettings(app.model.enums.UserCountries.getCountryCode(app.state.RouteIds.currentId), java.util.Locale.getDefault().getLanguage());
    }

    /** The alert settings that the police-hotspot, average-speed, incident and traffic-jam alerts read. */
    public static Settings getSettings() {
        return alertSettings;
    }

    public static Settings getRoadworksSettings() {
        return alertSettings;
    }

    public static StateManager getStateManager() {
        return stateManager;
    }

    public static StateManager getIncidentSignaller() {
        return stateManager;
    }

    public static Features getFeatures() {
        return features;
    }

    public static DetectionConfig getDetectionConfig() {
        return detectionConfig;
    }

    public static DetectionConfig getFeatureFlags() {
        return detectionConfig;
    }

    public static app.utils.AlertManager getAlertManager() {
        return app.utils.AlertManager.instance;
    }

    /** What kind of app this build is, as the C-ITS service registers it. */
    public static final AppInfo appInfo = new AppInfo();

    /** Vehicle positions are private data: the C-ITS log holds them only where private data may be logged. */
    public static boolean isVehiclePositionLoggingEnabled(android.content.Context context) {
        return configurationManager != null && configurationManager.shouldLogPrivateData();
    }

    /** The app as the C-ITS server knows it: its client id and the kinds of app that don't follow country changes. */
    public static final class AppInfo {
        /** This build is the navigation app, not the touring one. */
        public boolean isTouring() {
            return false;
        }

        public boolean isPromoPeriod() {
            return app.alerts.AppVariant.isMainVariantPromoPeriod();
        }

        public boolean isTruckApp() {
            return app.alerts.AppVariant.isTruckmeisterVariant();
        }

        /** The application id. */
        public String getClientId() {
            return context != null ? context.getPackageName() : "";
        }
    }

    /** Which speed cameras and traps have been announced. */
    public static CacheHandler getCacheHandler() {
        return cacheHandler;
    }

    /**
     * False: speed-trap detection keeps its restriction in Germany, where a trap further than
     * 50 m counts only without road info. Nothing in the app lifts it.
     */
    public static boolean isSpeedTrapDetectionDisabled() {
        return false;
    }

    public static final class Environment {
        public final String key;

        public Environment(String key) {
            this.key = key;
        }
    }

    /** A session is active while the user is signed in. */
    public static final class SessionManager {
        public static final SessionManager INSTANCE = new SessionManager();

        public boolean isSessionActive(android.content.Context context) {
            return configurationManager != null && configurationManager.isUserLoggedIn();
        }
    }

    public interface RouteApi {
        void calculateRoute(nl.talririx.fmcore.models.data.requests.CalculateRouteRequest request, app.route.callbacks.RouteCalculationCallback callback);
    }

    public static final class Settings {
        private final FeatureFlags featureFlags = new FeatureFlags();

        /** Seconds ahead, at the current speed, within which police hotspots count. */
        public Integer getBearingTolerance(android.content.Context context) {
            return settings().getHotspotSeconds(context);
        }

        /** Seconds ahead, at the current speed, within which an average-speed check counts. */
        public Integer getDistanceSetting(android.content.Context context) {
            return settings().getSectionControlSeconds(context);
        }

        /** Seconds ahead, at the current speed, within which a traffic jam counts. */
        public int getRadius(android.content.Context context) {
            return settings().getTrafficJamSeconds(context);
        }

        /** Seconds ahead, at the current speed, within which roadworks count. */
        public int getRoadworksSecondsRadius(android.content.Context context) {
            return settings().getRoadWorksSeconds(context);
        }

        public FeatureFlags getFeatureFlags() {
            return featureFlags;
        }
    }

    /** Whether police hotspots are switched on. */
    public static final class FeatureFlags {
        public boolean isEnabled(android.content.Context context) {
            return app.alert.PreferenceKeys.fmProHotspotsEnabled.getBoolean(context);
        }
    }

    /** The alert state: which reports are shown, the active check, the too-fast notice. */
    public static final class StateManager {
        /** An active report is shown by the alert service; an inactive one is taken away. */
        public void setReportActive(android.content.Context context, nl.talririx.fmcore.data.model.reports.BaseReport report, boolean active) {
            if (active) {
                getEarlyWarningNotifier().showReport(context, report, true);
            } else {
                getEarlyWarningNotifier().removeReport(context, report);
            }
        }

        public void setIncidentActive(android.content.Context context, nl.talririx.fmcore.data.model.reports.Incident incident, boolean active) {
            setReportActive(context, incident, active);
        }

        public nl.talririx.fmcore.data.model.reports.ElneTro getActiveElneTro(android.content.Context context) {
            return getEarlyWarningNotifier().getElneTro(context);
        }

        public void notifyTooFast(android.content.Context context) {
            getEarlyWarningNotifier().playTooFastSound(context);
        }
    }

    /**
     * The alternative detection of incidents and jams (by road and bearing instead of by path,
     * with its signal log). The app ships the path-based detection; nothing switches it on.
     */
    public static final class DetectionConfig {
        public boolean useAlternativeDetection() {
            return false;
        }

        public boolean isEnabled() {
            return useAlternativeDetection();
        }
    }

    public static final class Features {
        /** Only a dedicated variant limits the incident types; the app runs as none. */
        public boolean isRestrictedIncidentTypesEnabled() {
            return app.alerts.AppVariant.getCitrusVariant() != nl.talririx.models.enums.CitrusVariant.NONE;
        }
    }

    /** Which reports have been announced and not yet let go. */
    public static final class CacheHandler {
        private final java.util.Set<String> notifiedIds = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

        public void setNotified(android.content.Context context, nl.talririx.fmcore.data.model.reports.BaseReport report, boolean notified) {
            String key = report.getClass().getSimpleName() + ":" + report.getId();
            if (notified) {
                notifiedIds.add(key);
            } else {
                notifiedIds.remove(key);
            }
        }
    }
}
