package app.police.hotspots;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.config.AppConfig;
import app.data.manager.BaseReportDataService;
import app.log.LogUtil;
import app.net.ServiceHttpClient;
import app.phoneid.prefs.PrefValue;
import app.singleton.SingletonHolder;

import nl.talririx.fmcore.data.model.reports.PoliceHotspot;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@Metadata(d1 = "\u00004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\0\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\t\b\u0016\u0018\0 \u001b2\u00020\u0001:\u0001\u001bB\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0016\u001a\u00020\bH\u0002J\b\u0010\u0017\u001a\u00020\bH\u0002J\u0017\u0010\u0018\u001a\u00020\b2\b\u0010\u0019\u001a\u0004\u0018\u00010\u000eH\u0016\u00a2\u0006\u0002\u0010\u001aR\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006R\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\t\u001a\u00020\nX\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u0014\u0010\r\u001a\u00020\u000eX\u0094D\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010R\u001c\u0010\u0011\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00130\u00128BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0014\u0010\u0015\u00a8\u0006\u001c", d2 = {"Lnl/talririx/fmcore/data/datamanager/policehotspots/PoliceHotspotDataService;", "Lnl/talririx/fmcore/data/datamanager/BaseReportDataService;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "getContext", "()Landroid/content/Context;", "hotspotsAreLoaded", "", "interval", "", "getInterval", "()J", "intervalCountForBorderingCountries", "", "getIntervalCountForBorderingCountries", "()I", "policeHotspotsFromStorage", "", "Lnl/talririx/fmcore/data/model/reports/PoliceHotspot;", "getPoliceHotspotsFromStorage", "()Ljava/util/List;", "hotspotFileExists", "shouldDownloadPoliceHotspots", "updateDataForCountry", "country", "(Ljava/lang/Integer;)Z", "Companion", "fmcore_release"}, mv = {1, 1, 16})
public class PoliceHotspotDataService extends BaseReportDataService {
    public static final Companion Companion = new Companion(null);
    public static final PrefValue<Long> lastDownloadTimePref = new PrefValue<>("pref_last_hotspots_download", -1L);
    public boolean hotspotsAreLoaded;
    public final Context context;
    public final long interval = TimeUnit.MINUTES.toMillis(5);

    public static final class Companion extends SingletonHolder<PoliceHotspotDataService> {
        public Companion(DefaultConstructorMarker marker) {
            super(DataServiceFactory.INSTANCE);
        }
    }

    public PoliceHotspotDataService(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public long getInterval() {
        return this.interval;
    }

    @Override
    public int getIntervalCountForBorderingCountries() {
        return 0;
    }

    @Override
    public boolean updateDataForCountry(Integer country) {
        if (hotspotsAreLoaded) {
            return true;
        }
        List<PoliceHotspot> hotspots = getPoliceHotspotsFromStorage();
        if (!hotspots.isEmpty()) {
            // Stored hotspots are used as long as the last download is less than a day old
            boolean shouldDownloadPoliceHotspots;
            if (hotspotFileExists()) {
                long lastDownload = lastDownloadTimePref.get(this.context);
                shouldDownloadPoliceHotspots = Math.abs(System.currentTimeMillis() - lastDownload) >= TimeUnit.DAYS.toMillis(1L);
            } else {
                shouldDownloadPoliceHotspots = true;
            }
            if (!shouldDownloadPoliceHotspots) {
                hotspotsAreLoaded = true;
                dataManager.storePoliceHotspots(country, hotspots);
                return true;
            }
        }
        try {
            OkHttpClient client = ServiceHttpClient.Companion.getHttpClient();
            Request request = ServiceHttpClient.getInstance(this.context)
                    .createOkHttpRequestBuilder(this.context, AppConfig.getUrlProvider().getHotspotDataUrl(this.context)).build();
            Response response = null;
            FileOutputStream outputStream = null;
            try {
                response = ((Call) client.newCall(request)).execute();
                ResponseBody body = response.body();
                if (body != null && response.isSuccessful()) {
                    InputStream inputStream = new BufferedInputStream(body.byteStream(), 1024);
                    byte[] buffer = new byte[1024];
                    outputStream = this.context.openFileOutput("hotspots.dat", 0);
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        if (outputStream != null) {
                            outputStream.write(buffer, 0, read);
                        }
                    }
                }
            } finally {
                if (response != null) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        body.close();
                    }
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            }
            List<PoliceHotspot> downloadedHotspots = getPoliceHotspotsFromStorage();
            if (!downloadedHotspots.isEmpty()) {
                hotspotsAreLoaded = true;
                dataManager.storePoliceHotspots(country, downloadedHotspots);
                lastDownloadTimePref.set(this.context, System.currentTimeMillis());
                return true;
            }
            return false;
        } catch (Exception e) {
            LogUtil.logError(new StringBuilder("Exception while getting Police Hotspots ").append(e.getMessage()).toString());
            return false;
        }
    }

    public final List<PoliceHotspot> getPoliceHotspotsFromStorage() {
        List<PoliceHotspot> hotspots = new ArrayList<>();
        if (!hotspotFileExists()) {
            return hotspots;
        }
        try {
            FileInputStream fileInputStream = this.context.openFileInput("hotspots.dat");
            List<PoliceHotspot> parsed = new PoliceHotspotParser().parse(fileInputStream);
            hotspots = parsed;
        } catch (Exception e) {
            LogUtil.logError(new StringBuilder("Exception while getting police hotspots from file ").append(e.getMessage()).toString());
        }
        return hotspots;
    }

    public final boolean hotspotFileExists() {
        String[] fileList = this.context.fileList();
        return kotlin.collections.CollectionsKt.listOf((String[]) Arrays.copyOf(fileList, fileList.length)).contains("hotspots.dat");
    }
}
