/*
 * Fetches Belgian travel times in French or Dutch and hands them to the inherited data manager.
 * Each update parses the response with TravelTimesParser. onStart triggers one update right away
 * on the inherited executor, and getInterval returns a five-minute period.
 */
package h.a.c.g.c.traveltimes;

import android.content.Context;

import app.config.AppConfig;
import app.model.enums.UserCountries;
import app.data.manager.BaseReportDataService;
import app.data.manager.ReportDataManager;
import app.language.Language;
import app.net.ServiceHttpClient;
import app.singleton.SingletonHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class TravelTimesDataService extends BaseReportDataService {
    public static final Companion Companion = new Companion(null);
    public final Context context;
    /**
     * Five minutes, 300,000 ms.
     */
    public final long interval = TimeUnit.MINUTES.toMillis(5);

    public TravelTimesDataService(Context context) {
        super(context);
        this.context = context;
    }

    public static final class Companion extends SingletonHolder<TravelTimesDataService> {
        public Companion(DefaultConstructorMarker marker) {
            super(TravelTimesConstructor.instance);
        }
    }

    @Override
    public boolean updateDataForCountry(Integer country) {
        // Every other country returns false without a request.
        if (!UserCountries.isBelgium(country)) {
            return false;
        }
        String url = AppConfig.getUrlProvider().getTravelTimesUrl(this.context);
        // The URL is a format string whose single placeholder gets "fr" when the preference
        // provider equals Language.FRENCH, and "nl" otherwise.
        String format = Language.FRENCH == AppConfig.getInstance().getPreferenceProvider() ? String.format(url, new Object[]{"fr"}) : String.format(url, new Object[]{"nl"});
        try {
            List travelTimes = (List) ServiceHttpClient.Companion.getInstance(this.context).getData(format, new TravelTimesParser());
            ReportDataManager reportDataManager = this.dataManager;
            // With no data manager the fetched list is dropped, yet true is still returned.
            if (reportDataManager != null) {
                reportDataManager.storeTravelTimes(country, travelTimes);
            }
            return true;
        } catch (Exception e) {
            app.log.LogUtil.logError("Exception getting travel times: " + e);
            return false;
        }
    }

    @Override
    public long getInterval() {
        return this.interval;
    }

    @Override
    public void onStart() {
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                // Runs once on start with country code 1, off the caller's thread.
                TravelTimesDataService.this.updateDataForCountry(Integer.valueOf(1));
            }
        });
    }

    @Override
    public int getIntervalCountForBorderingCountries() {
        return 0;
    }
}
