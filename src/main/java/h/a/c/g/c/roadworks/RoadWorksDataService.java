/*
 * Fetches roadworks data for one country at a time and passes the parsed incidents to the
 * inherited data manager. A country update gets its URL from the app's URL provider, downloads it
 * through the shared HTTP client, parses it with RoadWorksParser, records when it succeeded and
 * then stores the result.
 */
package h.a.c.g.c.roadworks;

import android.content.Context;

import app.config.AppConfig;
import app.data.manager.BaseReportDataService;
import app.net.ServiceHttpClient;
import app.singleton.SingletonHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class RoadWorksDataService extends BaseReportDataService {
    public static final Companion Companion = new Companion(null);
    public final Context context;
    /**
     * One hour, 3,600,000 ms, returned by getInterval.
     */
    public final long interval = TimeUnit.HOURS.toMillis(1);
    /**
     * Maps each country code to the wall-clock time of its last successful fetch, inside a
     * synchronized wrapper.
     */
    public final Map<Integer, Long> mCheckLastUpdateMap = Collections.synchronizedMap(new HashMap());

    public RoadWorksDataService(Context context) {
        super(context);
        this.context = context;
    }

    public static final class Companion extends SingletonHolder<RoadWorksDataService> {
        public Companion(DefaultConstructorMarker marker) {
            super(RoadWorksConstructor.instance);
        }
    }

    @Override
    public boolean updateDataForCountry(Integer country) {
        // Null and code 37 are skipped with no request made.
        if (country == null || country.intValue() == 37) {
            return false;
        }
        try {
            List incidents = (List) ServiceHttpClient.Companion.getInstance(this.context).getData(AppConfig.getUrlProvider().getRoadWorksUrl(this.context, country.intValue()), new RoadWorksParser(country));
            // Set after the download and parse return but before storing, so if storing throws,
            // the timestamp stays recorded even though false is returned.
            this.mCheckLastUpdateMap.put(country, Long.valueOf(System.currentTimeMillis()));
            this.dataManager.storeRoadworksAndIncidents(country, incidents);
            return true;
        } catch (Exception e) {
            // Any exception, including a failed cast of the parse result, is logged and reported
            // as false.
            app.log.LogUtil.logError("Exception while updating roadworks: " + e);
            return false;
        }
    }

    @Override
    public long getInterval() {
        return this.interval;
    }

    @Override
    public int getIntervalCountForBorderingCountries() {
        return 0;
    }
}
