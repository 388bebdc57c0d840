package app.earlywarning;

import android.content.Context;

import app.config.AppConfig;
import app.utils.ConfigurationManager;
import app.utils.AppUtils;
import app.model.enums.AlertSound;
import app.model.enums.UserCountries;
import app.service.BaseService;
import app.state.RouteIds;
import app.alert.PreferenceKeys;
import app.log.LogUtil;
import app.singleton.SingletonHolder;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import nl.talririx.earlywarning.manager.EarlyWarningManager;
import nl.talririx.earlywarning.model.EarlyWarningConfiguration;
import nl.talririx.earlywarning.model.EarlyWarningNotification;
import nl.talririx.earlywarning.util.EarlyWarningUtils;
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport;

import org.slf4j.Logger;

import rx.Subscription;
import rx.functions.Action1;

@Metadata(d1 = {"\0R\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0006*\u0002\u0012%\b\u0016\u0018\0 -2\u00020\u0001:\u0001-B\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010'\u001a\u00020(H\u0014J\b\u0010)\u001a\u00020(H\u0014J\u0010\u0010*\u001a\u00020\u001f2\u0006\u0010+\u001a\u00020\u0015H\u0002J\b\u0010,\u001a\u00020(H\u0002R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0014\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\b\n\0\u0012\u0004\b\t\u0010\nR\u001c\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u0010\u0010\u0011\u001a\u00020\u0012X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0013R\"\u0010\u0016\u001a\u0004\u0018\u00010\u00152\b\u0010\u0014\u001a\u0004\u0018\u00010\u0015@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u0017\u0010\u0018R\u0014\u0010\u0019\u001a\u00020\u001aX\u0094D\u00a2\u0006\b\n\0\u001a\u0004\b\u001b\u0010\u001cR(\u0010\u001d\u001a\u0010\u0012\u0004\u0012\u00020\u0015\u0012\u0004\u0012\u00020\u001f\u0018\u00010\u001eX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b \u0010!\"\u0004\b\"\u0010#R\u0010\u0010$\u001a\u00020%X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010&\u00a8\u0006."}, d2 = {"Lnl/talririx/fmcore/service/earlywarning/EarlyWarningService;", "Lnl/talririx/fmcore/service/base/TalririxBackgroundService;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "getContext", "()Landroid/content/Context;", "currentCountry", "", "currentCountry$annotations", "()V", "currentEarlyWarningReport", "Lnl/talririx/fmcore/models/data/reports/EarlyWarningReport;", "getCurrentEarlyWarningReport", "()Lnl/talririx/fmcore/models/data/reports/EarlyWarningReport;", "setCurrentEarlyWarningReport", "(Lnl/talririx/fmcore/models/data/reports/EarlyWarningReport;)V", "earlyWarningNotificationListener", "nl/talririx/fmcore/service/earlywarning/EarlyWarningService$earlyWarningNotificationListener$1", "Lnl/talririx/fmcore/service/earlywarning/EarlyWarningService$earlyWarningNotificationListener$1;", "<set-?>", "Lnl/talririx/earlywarning/model/EarlyWarningNotification;", "lastKnownEarlyWarningNotification", "getLastKnownEarlyWarningNotification", "()Lnl/talririx/earlywarning/model/EarlyWarningNotification;", "name", "", "getName", "()Ljava/lang/String;", "overrideAudioCallback", "Lkotlin/Function1;", "", "getOverrideAudioCallback", "()Lkotlin/jvm/functions/Function1;", "setOverrideAudioCallback", "(Lkotlin/jvm/functions/Function1;)V", "userLocationProvider", "nl/talririx/fmcore/service/earlywarning/EarlyWarningService$userLocationProvider$1", "Lnl/talririx/fmcore/service/earlywarning/EarlyWarningService$userLocationProvider$1;", "onStart", "", "onStop", "shouldAlertForEarlyWarningNotification", "earlyWarningNotification", "startEarlyWarningManagerIfNeeded", "Companion", "fmcore_release"}, mv = {1, 1, 16})
public class EarlyWarningService extends BaseService {
    public static final Companion companion = new Companion(null);
    public EarlyWarningNotification lastNotification;
    public EarlyWarningReport currentReport;
    public Function1<? super EarlyWarningNotification, Boolean> overrideAudioCallback;
    public final Context context;
    public int country;
    public final VehicleLocationProvider userLocationProvider;
    public final NotificationListener earlyWarningNotificationListener;
    public final String name;

    public static final class Companion extends SingletonHolder<EarlyWarningService> {
        public Companion(DefaultConstructorMarker marker) {
            super(EarlyWarningServiceFactory.factory);
        }

        public static final void logInfo(Companion instance, String msg) {
            String msg2 = "[EarlyWarning-SERVICE] " + msg;
            Logger logger = AppConfig.getLoggerProvider().getLogger(AppConfig.getLogConfig());
            if (logger != null) {
                logger.info(msg2);
            }
            LogUtil.requireMessage(msg2);
        }

        public final String getAudioFileName(EarlyWarningNotification notification, Context context) {
            if (notification == null) {
                Intrinsics.checkNotNullParameter(null, "$this$getAudioFileName");
                throw null;
            } else if (context != null) {
                // Switches over the ordinal of the notification's EarlyWarningTypeEnum
                int ordinal = notification.getType().ordinal();
                String audioFileName;
                if (ordinal != 1) {
                    switch (ordinal) {
                        case 4:
                        case 5:
                            audioFileName = PreferenceKeys.signalRailwayCrossingSound.getValue(context, AlertSound.SUBTLE_BEEP.fileName);
                            break;
                        case 6:
                            audioFileName = PreferenceKeys.signalBridgeOpeningSound.getValue(context, AlertSound.SUBTLE_BEEP.fileName);
                            break;
                        case 7:
                            audioFileName = PreferenceKeys.signalWeefvakRotterdamSound.getValue(context, AlertSound.SUBTLE_BEEP.fileName);
                            break;
                        case 8:
                            audioFileName = PreferenceKeys.signalSlowingDownTrafficSound.getValue(context, AlertSound.SUBTLE_BEEP.fileName);
                            break;
                        default:
                            audioFileName = AlertSound.STILSTAAND_VOERTUIG.fileName;
                            break;
                    }
                } else {
                    audioFileName = AlertSound.AMBULANCE.fileName;
                }
                return audioFileName;
            } else {
                Intrinsics.checkNotNullParameter(null, "context");
                throw null;
            }
        }
    }

    public EarlyWarningService(Context context, DefaultConstructorMarker marker) {
        this.context = context;
        this.country = RouteIds.currentId;
        this.userLocationProvider = new VehicleLocationProvider();
        this.earlyWarningNotificationListener = new NotificationListener(this);
        this.name = "EarlyWarningService";
    }

    public final void startEarlyWarningManagerIfNeeded() {
        if (UserCountries.isBenelux(this.country) && isStarted()) {
            EarlyWarningManager earlyWarningManager = EarlyWarningManager.INSTANCE;
            Context context = this.context;
            if (context != null) {
                ConfigurationManager configurationManager = AppConfig.configurationManager;
                if (configurationManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("configurationManager");
                    throw null;
                }
                String appId = configurationManager.getAppName(context);
                String deviceId = AppConfig.getDeviceId();
                ConfigurationManager configurationManager2 = AppConfig.configurationManager;
                if (configurationManager2 != null) {
                    earlyWarningManager.start(new EarlyWarningConfiguration(appId, deviceId, configurationManager2.getAppVersionCode(), AppConfig.getEnvironment().key));
                    StringBuilder sb = new StringBuilder();
                    sb.append("Starting EarlyWarning service ");
                    String sessionSuffix;
                    if (AppConfig.getSessionManager().isSessionActive(this.context)) {
                        StringBuilder sessionText = new StringBuilder();
                        sessionText.append("[session id ");
                        sessionText.append(EarlyWarningUtils.INSTANCE.getEarlyWarningIdentifier());
                        sessionSuffix = sessionText.toString();
                    } else {
                        sessionSuffix = "";
                    }
                    sb.append(sessionSuffix);
                    Companion.logInfo(companion, sb.toString());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("configurationManager");
                throw null;
            }
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        EarlyWarningManager.INSTANCE.stop();
        Companion.logInfo(companion, "Stopping EarlyWarning service");
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void onStart() {
        EarlyWarningManager.INSTANCE.setUserLocationProvider(this.userLocationProvider);
        EarlyWarningManager.INSTANCE.addEarlyWarningNotificationListener(this.earlyWarningNotificationListener);
        EarlyWarningManager.INSTANCE.setDebugMode(AppConfig.isDebugMode());
        Subscription subscription = AppUtils.getCountryChangedCache().subscribe(new Action1() {
            @Override
            public void call(Object o) {
                Integer country = (Integer) o;
                Intrinsics.checkExpressionValueIsNotNull(country, "country");
                EarlyWarningService.this.country = country;
                EarlyWarningService.this.startEarlyWarningManagerIfNeeded();
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(subscription, "CountryBus.busCountryCha\u2026nagerIfNeeded()\n        }");
        addSubscription(subscription);
        startEarlyWarningManagerIfNeeded();
    }

    @Override
    public void onStop() {
        EarlyWarningManager.INSTANCE.setUserLocationProvider(null);
        EarlyWarningManager.INSTANCE.removeEarlyWarningNotificationListener(this.earlyWarningNotificationListener);
        EarlyWarningManager.INSTANCE.stop();
    }
}
