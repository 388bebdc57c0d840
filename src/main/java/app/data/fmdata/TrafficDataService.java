package app.data.fmdata;

import android.content.Context;

import app.config.AppConfig;
import app.data.fmdata.parse.ParsedData;
import app.data.fmdata.parse.TrafficDataParser;
import app.data.manager.BaseReportDataService;
import app.data.manager.ReportDataManager;
import app.log.LogUtil;
import app.net.ServiceHttpClient;
import app.network.NetworkMonitor;
import app.singleton.SingletonHolder;
import app.status.InternetStateNotifier;
import app.status.InternetStatus;

import java.util.concurrent.TimeUnit;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(d1 = "\08\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0004\u0018\0 \u00192\u00020\u0001:\u0001\u0019B\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u000f\u001a\u00020\u0010H\u0002J\b\u0010\u0011\u001a\u00020\u0010H\u0002J\u0010\u0010\u0012\u001a\u00020\u00102\u0006\u0010\u0013\u001a\u00020\u0014H\u0002J\u0017\u0010\u0015\u001a\u00020\u00162\b\u0010\u0017\u001a\u0004\u0018\u00010\fH\u0016\u00a2\u0006\u0002\u0010\u0018R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u0014\u0010\u0007\u001a\u00020\bX\u0096\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u0014\u0010\u000b\u001a\u00020\fX\u0094D\u00a2\u0006\b\n\0\u001a\u0004\b\r\u0010\u000e\u00a8\u0006\u001a", d2 = {"Lnl/talririx/fmcore/data/datamanager/fmdata/TalririxDataService;",
        "Lnl/talririx/fmcore/data/datamanager/BaseReportDataService;", "context", "Landroid/content/Context;",
        "(Landroid/content/Context;)V", "getContext", "()Landroid/content/Context;", "interval", "", "getInterval",
        "()J", "intervalCountForBorderingCountries", "", "getIntervalCountForBorderingCountries", "()I",
        "checkIfNoInternet", "", "resetNoInternetValues", "setInternetState", "internetConnection",
        "Lnl/talririx/fmcore/service/connection/InternetConnection;", "updateDataForCountry", "", "country",
        "(Ljava/lang/Integer;)Z", "Companion", "fmcore_release"}, mv = {1, 1, 16})
public final class TrafficDataService extends BaseReportDataService {
    public final Context context;
    public final long interval;
    public final int intervalCountForBorderingCountries = 10;
    public static InternetStatus internetState;
    public static final Companion Companion = new Companion(null);

    public TrafficDataService(Context context, DefaultConstructorMarker marker) {
        super(context);
        this.context = context;
        interval = TimeUnit.SECONDS.toMillis(AppConfig.isDebug() ? 5L : 30);
    }

    @Override
    public int getIntervalCountForBorderingCountries() {
        return intervalCountForBorderingCountries;
    }

    @Override
    public long getInterval() {
        return interval;
    }

    public final void setInternetState(InternetStatus internetConnection) {
        if (internetState != internetConnection) {
            internetState = internetConnection;
            LogUtil.requireMessage("[DATAMANAGER] Internet state: " + internetConnection);
            InternetStateNotifier.getInstance().listener.onInternetStateChanged(internetConnection);
        }
    }

    @Override
    public boolean updateDataForCountry(Integer country) {
        // Country 37 is skipped
        if (country == null || 37 != country.intValue()) {
            try {
                ParsedData data = (ParsedData) ServiceHttpClient.Companion.getInstance(context)
                        .getData(AppConfig.getUrlProvider().getReportDataUrl(context, country != null ? country.intValue() : 0), new TrafficDataParser(country));
                if (data != null) {
                    ReportDataManager manager = this.dataManager;
                    manager.storeSpeedTraps(country, data.speedTraps);
                    manager.storeTrafficJams(country, data.trafficJams);
                    manager.storeIncidents(country, data.incidents);
                    setInternetState(InternetStatus.INTERNET);
                    return true;
                }
            } catch (Exception e) {
                LogUtil.logError("[DATAMANAGER] Error loading data for " + country + " reason: " + e);
                if (!NetworkMonitor.state.isConnected()) {
                    setInternetState(InternetStatus.NO_INTERNET_LONG);
                } else {
                    setInternetState(InternetStatus.INTERNET);
                }
            }
        }
        return false;
    }

    public static final class Companion extends SingletonHolder<TrafficDataService> {

        public Companion(DefaultConstructorMarker marker) {
            super(DataServiceFactory.instance);
        }
    }
}
