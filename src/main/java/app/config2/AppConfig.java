package app.config2;

import android.content.Context;
import android.location.Location;

import androidx.fragment.app.Fragment;

import com.vtrafic.app.R;

import h.a.e.account.AccountProvider;
import app.alerts.AppPreferences;
import app.alerts.AppVariant;
import app.alerts.PreferenceKeys;
import app.core.UserIdProvider;
import app.enums.AppFlavor;
import app.language.Language;
import app.language2.LanguageManager;
import app.locale.LocaleWrapper;
import app.logging.AppLoggingManager;
import app.map.controls.MapControlIconProvider;
import app.model.enums.UserCountries;
import app.navigation.directions.NavigationController;
import app.navigation.icons.DirectionIconProvider;
import app.navigation2.MapboxNavigationManagerImpl;
import app.settings.prefs.SettingsProvider;
import app.singleton.SingletonHolder;
import app.state.DriveSession;
import app.state.LocationHistory;
import app.sync.SyncCallback;
import app.usersahead.UsersAheadManager;
import app.user.profile.UserProfile;
import app.utils.AlertNotifierApi;
import app.utils.ConfigurationManager;
import app.utils.DirectionIcons;
import app.utils.LoggingManager;
import app.utils.MapControlIcons;
import app.utils.SettingsSource;
import app.utils.AppUtils;
import app.vehicleprofile.VehicleProfileManager;

import java.util.concurrent.TimeUnit;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import nl.talririx.controllers.fragments.mapbox.MapboxMapFragment;
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile;

@Metadata(d1 = "\0\u009a\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0005\u0018\0 >2\u00020\u0001:\u0001>B\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u000e\u001a\u00020\u000fH\u0016J\b\u0010\u0010\u001a\u00020\rH\u0016J\u0010\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0002\u001a\u00020\u0003H\u0016J\u0010\u0010\u0013\u001a\u00020\u00122\u0006\u0010\u0002\u001a\u00020\u0003H\u0016J\b\u0010\u0014\u001a\u00020\bH\u0016J\b\u0010\u0015\u001a\u00020\u0012H\u0016J\u0010\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0002\u001a\u00020\u0003H\u0016J\u0012\u0010\u0018\u001a\u0004\u0018\u00010\u00122\u0006\u0010\u0002\u001a\u00020\u0003H\u0016J\b\u0010\u0019\u001a\u00020\u001aH\u0016J\b\u0010\u001b\u001a\u00020\u001cH\u0016J\u0010\u0010\u001d\u001a\u00020\u00122\u0006\u0010\u0002\u001a\u00020\u0003H\u0016J\b\u0010\u001e\u001a\u00020\bH\u0016J\u000e\u0010\u001f\u001a\b\u0012\u0004\u0012\u00020!0 H\u0016J\b\u0010\"\u001a\u00020\u0012H\u0016J\b\u0010#\u001a\u00020$H\u0016J\b\u0010%\u001a\u00020&H\u0016J\b\u0010'\u001a\u00020(H\u0016J\b\u0010)\u001a\u00020*H\u0016J\u0010\u0010+\u001a\u00020\u00122\u0006\u0010\u0002\u001a\u00020\u0003H\u0016J\u0010\u0010,\u001a\u00020-2\u0006\u0010\u0002\u001a\u00020\u0003H\u0016J\b\u0010.\u001a\u00020/H\u0016J\u0010\u00100\u001a\u00020\u00122\u0006\u0010\u0002\u001a\u00020\u0003H\u0016J\b\u00101\u001a\u000202H\u0016J\u0010\u00103\u001a\u0002042\u0006\u0010\u0002\u001a\u00020\u0003H\u0016J\b\u00105\u001a\u000206H\u0016J\b\u00107\u001a\u000208H\u0016J\b\u00109\u001a\u00020:H\u0016J\b\u0010;\u001a\u00020:H\u0016J\u0010\u0010<\u001a\u00020:2\u0006\u0010\u0002\u001a\u00020\u0003H\u0016J\b\u0010=\u001a\u00020:H\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0018\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\n\n\u0002\u0010\u000b\u0012\u0004\b\t\u0010\nR\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006?", d2 = {"Lnl/talririx/managers/app/AppConfigurationManager;",
        "Lnl/talririx/fmcore/config/interfaces/ConfigurationManager;", "context", "Landroid/content/Context;",
        "(Landroid/content/Context;)V", "getContext", "()Landroid/content/Context;", "defaultCountry", "",
        "defaultCountry$annotations", "()V", "Ljava/lang/Integer;", "determinedAppFlavor",
        "Lnl/talririx/fmcore/config/enums/AppFlavor;", "getAlertManager",
        "Lnl/talririx/managers/app/AppAlertManager;", "getAppFlavor", "getAppName", "", "getAppServiceArguments",
        "getAppVersionCode", "getAppVersionName", "getCitsService",
        "Lnl/talririx/fmcore/service/cits/BaseCitsService;", "getCurrentAccountId", "getCurrentLanguage",
        "Lnl/talririx/fmcore/service/language/UserLanguage;", "getCurrentVehicleProfile",
        "Lnl/talririx/fmcore/data/model/vehicle/BaseVehicleProfile;", "getDefaultAppConfigUserCountryCode",
        "getDefaultUserCountry", "getEnvironmentalZones", "", "Lnl/talririx/fmcore/data/polygon/EnvironmentalZone;",
        "getFlurryKey", "getImageProvider", "Lnl/talririx/providers/navigationimage/ImageProviderImpl;",
        "getLanguageManager", "Lnl/talririx/fmcore/managers/language/BaseLanguageManager;", "getLogbackManager",
        "Lnl/talririx/managers/app/AppLoggingManager;", "getMapFragment",
        "Lnl/talririx/controllers/fragments/mapbox/MapboxMapFragment;", "getMapboxAccessToken",
        "getNavigationService", "Lnl/talririx/fmcore/interfaces/navigation/NavigationManager;",
        "getPreferenceProvider", "Lnl/talririx/providers/preferences/AppPreferenceProvider;", "getReportKey",
        "getResourceProvider", "Lnl/talririx/fmcore/config/interfaces/ResourceProvider;", "getRouteService",
        "Lnl/talririx/fmcore/service/route/AppRouteService;", "getUrlProvider",
        "Lnl/talririx/providers/url/AppUrlProvider;", "getUsersAheadManager",
        "Lnl/talririx/managers/userahead/UsersAheadManagerImpl;", "isDebugMode", "", "isUserLoggedIn",
        "shouldLogPrivateData", "shouldShowSpeedWarningColor", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class AppConfig implements ConfigurationManager {

    public static final Factory factory = new Factory(null);

    public AppFlavor cachedFlavor;

    public Integer cachedCountryCode;

    public final Context context;

    @Override
    public String getFlurryKey() {
        String stringDecrypted = AppUtils.getStringDecrypted(context, R.string.key_flurry_prod);
        Intrinsics.checkExpressionValueIsNotNull(stringDecrypted, "nl.talririx.fmcore.u\u2026R.string.key_flurry_prod)");
        return stringDecrypted;
    }

    @Override
    public String getCurrentAccountId(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }

        UserProfile account = AccountProvider.getAccount(context);
        return account != null ? account.getObjectId() : null;
    }

    @Override
    public int getDefaultCountryCode() {
        Context context;
        Integer cached = this.cachedCountryCode;
        if (cached == null) {
            context = this.context;
            String defaultCountryCode = context.getString(R.string.default_country_code);
            Intrinsics.checkExpressionValueIsNotNull(defaultCountryCode, "context.getString(R.string.default_country_code)");
            String userCountryCode = app.alert.PreferenceKeys.userCountryCode.getString(context);
            // a stored user country wins over the default one
            this.cachedCountryCode = UserCountries.fromCountryCode(userCountryCode != null && userCountryCode.length() != 0 ? userCountryCode : defaultCountryCode);
        }
        Integer countryCode = this.cachedCountryCode;
        if (countryCode != null) {
            return countryCode;
        }
        return 0;
    }

    @Override
    public LoggingManager getLoggingManager() {
        return AppLoggingManager.instance;
    }

    @Override
    public String getAppServiceArguments(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }

        long backgroundTime = PreferenceKeys.appUsedBackground.getLong(context);

        Long l = AppPreferences.getLong(context, AppPreferences.appUsedForeground);
        Intrinsics.checkExpressionValueIsNotNull(l, "AppPreferences.getLong(c\u2026nces.APP_USED_FOREGROUND)");

        long longValue = l + backgroundTime;
        int usageMinutes = (int) TimeUnit.MILLISECONDS.toMinutes(Math.abs(System.currentTimeMillis() - DriveSession.startTime) + longValue);

        int startedTimes = PreferenceKeys.startupCount.getInt(context);

        String appServiceArguments = "&app_usage_mins=" + usageMinutes;
        String appServiceArguments2 = appServiceArguments + "&app_started_times=" + startedTimes;

        if (AppVariant.isReleaseBuild()) {
            appServiceArguments2 = appServiceArguments2 + "&vendorid=6";
        }
        String userId = UserIdProvider.getUserId(context);
        if (userId != null) {
            appServiceArguments2 = appServiceArguments2 + "&userid=" + userId;
        }
        Location location = LocationHistory.lastLocation;
        if (location != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(appServiceArguments2);
            sb.append("&latuser=");
            sb.append(location.getLatitude());
            sb.append("&longuser=");
            sb.append(location.getLongitude());
            return sb.toString();
        }
        return appServiceArguments2;
    }

    @Override
    public boolean shouldShowSpeedWarningColor(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }

        return PreferenceKeys.logPrivacyData.getBoolean(context) || app.alert.PreferenceKeys.extraLfkVouchers.getBoolean(context) || PreferenceKeys.extraSpeedAdviceTrafficLights.getBoolean(context);
    }

    @Override
    public app.utils.LoggerProvider getAlertManager() {
        return LoggerProvider.instance;
    }

    @Override
    public String getAppName(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        String string = context.getString(R.string.app_name);

        String appName = string != null ? string : "";
        Intrinsics.checkExpressionValueIsNotNull(appName, "context.getString(R.string.app_name) ?: \"\"");
        return appName;
    }

    @Override
    public DirectionIcons getRouteService() {
        return DirectionIconProvider.instance;
    }

    @Override
    public Language getPreferenceProvider() {
        return LanguageManager.instance.resolveLocale(context);
    }

    @Override
    public SyncCallback getUrlProvider() {
        return UsersAheadManager.instance;
    }

    @Override
    public AppFlavor getAppFlavor() {
        if (cachedFlavor == null) {
            AppFlavor[] flavors = AppFlavor.values();
            int length = flavors.length;
            AppFlavor match = null;
            for (int index = 0; index < length; index++) {
                AppFlavor element = flavors[index];
                if (Intrinsics.areEqual(element.value, "V-Traffic")) {
                    match = element;
                    break;
                }
            }
            this.cachedFlavor = match == null ? AppFlavor.DEFAULT : match;
        }

        AppFlavor appConfigurationManager = this.cachedFlavor;

        return appConfigurationManager != null ? appConfigurationManager : AppFlavor.DEFAULT;
    }

    @Override
    public Fragment getMapFragment() {
        return new MapboxMapFragment();
    }

    @Override
    public SettingsSource getUsersAheadManager() {
        return SettingsProvider.instance;
    }

    @Override
    public BaseVehicleProfile getCurrentVehicleProfile() {
        return ((VehicleProfileManager) VehicleProfileManager.Companion.getInstance(this.context)).currentVehicleProfile;
    }

    @Override
    public LocaleWrapper getNavigationService() {
        return LanguageManager.instance;
    }

    @Override
    public NavigationController getLanguageManager(Context context) {
        if (context != null) {
            return MapboxNavigationManagerImpl.Companion.getInstance(context);
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    @Override
    public AlertNotifierApi getEarlyWarningNotifier() {
        return AlertNotifier.instance;
    }

    @Override
    public String getBaseUrl(Context context) {
        return context.getString(R.string.url_config);
    }

    @Override
    public String getMapboxAccessToken(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }

        String accessToken = context.getString(R.string.mapbox_access_token);
        Intrinsics.checkExpressionValueIsNotNull(accessToken, "context.getString(R.string.mapbox_access_token)");
        return accessToken;
    }

    @Override
    public MapControlIcons getResourceProvider() {
        return MapControlIconProvider.instance;
    }

    @Override
    public boolean isUserLoggedIn() {
        return AccountProvider.getAccount(context) != null;
    }

    @Override
    public String getReportKey(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }

        String reportKey = context.getString(R.string.key_reports);
        Intrinsics.checkExpressionValueIsNotNull(reportKey, "context.getString(R.string.key_reports)");
        return reportKey;
    }

    @Override
    public boolean isDebugMode() {
        return !AppVariant.isReleaseBuild();
    }

    @Override
    public boolean shouldLogPrivateData() {
        return false;
    }

    @Override
    public int getAppVersionCode() {
        return 678;
    }

    @Override
    public String getAppVersionName() {
        return "9.20";
    }

    public static final class Factory extends SingletonHolder<AppConfig> {
        public Factory(DefaultConstructorMarker constructorMarker) {
            super(ConfigFactory.instance);
        }
    }

    public AppConfig(Context context, DefaultConstructorMarker constructorMarker) {
        this.context = context;
    }
}
