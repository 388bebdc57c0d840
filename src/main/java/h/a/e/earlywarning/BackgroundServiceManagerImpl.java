/*
 * Assembles the app's background service set. The constructor registers each service with the
 * ServiceManager base through addService, in the order written, mostly using the services' shared
 * getInstance objects. Early warnings, parking and device services are added only when AppVariant
 * allows them. The Companion hands out a single manager through SingletonHolder, which builds it
 * with BackgroundServiceFactory.
 */
package h.a.e.earlywarning;

import android.content.Context;

import app.alerts.AppVariant;
import app.background.ServiceManager;
import app.country.CountryDetector;
import app.drivestate.DriveStateService;
import app.earlywarning.EarlyWarningService;
import app.geohash.GeoHashService;
import app.location.AppLocationService;
import app.roadinfo.RoadInfoService;
import app.statistics.UserStatisticsService;
import app.singleton.SingletonHolder;
import app.bluetooth.device.DeviceService;
import app.collect.AppCitsService;
import app.language2.LanguageManager;
import app.alert2.AppNotificationServiceProvider;
import app.country.popup.CountryPopupService;
import app.datausage.DataUsageService;
import app.main.services.notification.NotificationService;
import app.analytics.ContextAnalyticsTracker;
import app.route2.RouteServiceImpl;
import app.talnelio.TalneLioService;

import nl.talririx.services.lba.LBADataService;
import nl.talririx.services.parking.Parking4411Service;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class BackgroundServiceManagerImpl extends ServiceManager {
	public static final Companion Companion = new Companion(null);
	/**
	 * Kept as a field as well as being registered below, so this manager holds a direct reference
	 * to the tracker it created.
	 */
	public final ContextAnalyticsTracker analyticsService;
	public final Context context;

	public static final class Companion extends SingletonHolder<BackgroundServiceManagerImpl> {
		public Companion(DefaultConstructorMarker marker) {
			super(BackgroundServiceFactory.INSTANCE);
		}
	}

	public BackgroundServiceManagerImpl(Context context, DefaultConstructorMarker marker) {
		this.context = context;
		this.analyticsService = new ContextAnalyticsTracker(context);
		addService(RouteServiceImpl.Companion.getInstance(this.context));
		addService(LBADataService.Companion.getInstance(this.context));
		addService(CountryDetector.Companion.getInstance(this.context));
		addService(GeoHashService.Companion.getInstance(this.context));
		addService(AppNotificationServiceProvider.provide(this.context));
		addService(AppLocationService.Companion.getInstance(this.context));
		addService(RoadInfoService.Companion.getInstance(this.context));
		// Built with new rather than getInstance, so each manager gets its own statistics
		// instance.
		addService(new UserStatisticsService(this.context));
		addService(DriveStateService.Companion.getInstance(this.context));
		addService(this.analyticsService);
		addService(DataUsageService.Companion.getInstance(this.context));
		addService(CountryPopupService.Companion.getInstance(this.context));
		addService(NotificationService.Companion.getInstance(this.context));
		addService(TalneLioService.Companion.getInstance(this.context));
		addService(AppCitsService.Companion.getInstance(this.context));
		// Baseline-measurement variants run without early warnings at all.
		if (!AppVariant.getCitrusVariant().isBaselineMeasurement()) {
			// The service gets a context wrapped with the locale from LanguageManager rather than
			// the raw context, so the resources it resolves follow the app language.
			EarlyWarningService earlyWarningService = EarlyWarningService.companion.getInstance(LanguageManager.instance.wrapWithLocale(this.context));
			// The audio override is set before the service is registered. EarlyWarningHandler then
			// routes each warning to the connected device, to ElbeNiaManager and to AlertPlayer.
			earlyWarningService.overrideAudioCallback = new EarlyWarningHandler(earlyWarningService);
			addService(earlyWarningService);
		}
		if (AppVariant.supportsParking()) {
			addService(Parking4411Service.Companion.getInstance(this.context));
		}
		if (AppVariant.supportsDevices()) {
			addService(DeviceService.Companion.getInstance(this.context));
		}
	}
}
