package elnetro.data;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.config.AppConfig;
import app.utils.AppUtils;
import app.data.manager.BaseReportDataService;
import app.model.enums.UserCountries;
import app.alert.CalendarUtil;
import app.log.LogUtil;
import app.net.ServiceHttpClient;
import app.phoneid.prefs.PrefValue;
import app.singleton.SingletonHolder;


import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import nl.talririx.fmcore.data.model.reports.ElneTro;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

@Metadata(d1 = "\0d\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010#\n\0\n\u0002\u0010\"\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010$\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\b\u0016\u0018\0 *2\u00020\u0001:\u0001*B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u000eH\u0002J\u0010\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u0017\u001a\u00020\u000eH\u0002J$\u0010\u001a\u001a\u0016\u0012\u0004\u0012\u00020\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u001d0\u001c\u0018\u00010\u001b2\u0006\u0010\u0017\u001a\u00020\u000eH\u0002J\u0017\u0010\u001e\u001a\u0004\u0018\u00010\n2\u0006\u0010\u0017\u001a\u00020\u000eH\u0002\u00a2\u0006\u0002\u0010\u001fJ\b\u0010 \u001a\u00020!H\u0014J\u0010\u0010\"\u001a\u00020!2\u0006\u0010\u0017\u001a\u00020\u000eH\u0002J\b\u0010#\u001a\u00020!H\u0002J\u0017\u0010$\u001a\u00020\u00162\b\u0010\u0017\u001a\u0004\u0018\u00010\u000eH\u0016\u00a2\u0006\u0002\u0010%J\"\u0010&\u001a\u00020!2\b\u0010'\u001a\u0004\u0018\u00010(2\u0006\u0010)\u001a\u00020\u00192\u0006\u0010\u0017\u001a\u00020\u000eH\u0002R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0014\u0010\t\u001a\u00020\nX\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\fR\u0014\u0010\r\u001a\u00020\u000eX\u0094D\u00a2\u0006\b\n\0\u001a\u0004\b\u000f\u0010\u0010R2\u0010\u0011\u001a&\u0012\f\u0012\n \u0013*\u0004\u0018\u00010\u000e0\u000e \u0013*\u0012\u0012\f\u0012\n \u0013*\u0004\u0018\u00010\u000e0\u000e\u0018\u00010\u00140\u0012X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006+", d2 = {"Lnl/talririx/fmcore/data/datamanager/avgspeedchecks/ElneTroDataService;",
        "Lnl/talririx/fmcore/data/datamanager/BaseReportDataService;", "context", "Landroid/content/Context;",
        "(Landroid/content/Context;)V", "elneTroParser",
        "Lnl/talririx/fmcore/data/datamanager/avgspeedchecks/ElneTroParser;", "getContext",
        "()Landroid/content/Context;", "interval", "", "getInterval", "()J", "intervalCountForBorderingCountries", "",
        "getIntervalCountForBorderingCountries", "()I", "loadedCountries", "", "kotlin.jvm.PlatformType", "",
        "elneTroFileExists", "", "country", "getElneTroFileName", "", "getAvgSpeedChecksFromLocalStorage",
        "", "", "Lnl/talririx/fmcore/data/model/reports/ElneTro;", "getLastDownloadTimeStamp",
        "(I)Ljava/lang/Long;", "onStart", "", "saveDownloadDate", "updateAvgSpeedChecksForSupportedCountries",
        "updateDataForCountry", "(Ljava/lang/Integer;)Z", "writeElneTroDataToStorage", "response",
        "Lokhttp3/Response;", "fileName", "Companion", "fmcore_release"}, mv = {1, 1, 16})
public class ElneTroDataService extends BaseReportDataService {
    public static final Companion companion = new Companion(null);
    public static final PrefValue LAST_DOWNLOAD_PREF = new PrefValue("pref_last_traject_download_json", "");
    public final ElneTroParser elneTroParser;
    public final Context context;
    public final Set<Integer> loadedCountries = new java.util.LinkedHashSet();
    public final long interval = TimeUnit.MINUTES.toMillis(5);

    public static final class Companion extends SingletonHolder<ElneTroDataService> {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            super(ElneTroDataServiceFactory.INSTANCE);
        }
    }

    public ElneTroDataService(Context context) {
        super(context);
        this.context = context;
        this.elneTroParser = new ElneTroParser();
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
        if (country != null) {
            int intValue = country.intValue();
            if (UserCountries.isElneTroSupported(intValue) || intValue == UserCountries.ITALY) {
                if (this.loadedCountries.contains(country)) {
                    return true;
                }
                String elneTroFileName = getElneTroFileName(country.intValue());
                try {
                    Request.Builder requestBuilder = ServiceHttpClient.getInstance(this.context).createOkHttpRequestBuilder(this.context, AppConfig.getUrlProvider().getTrajectUrl(this.context, elneTroFileName));
                    Long lastDownloadTimeStamp = getLastDownloadTimeStamp(country.intValue());
                    String ifModifiedSince = CalendarUtil.formatHttpDate(lastDownloadTimeStamp != null ? lastDownloadTimeStamp.longValue() : 0L);
                    requestBuilder.addHeader("If-Modified-Since", ifModifiedSince);
                    Request request = requestBuilder.build();
                    Call call = ServiceHttpClient.Companion.getHttpClient().newCall(request);
                    Response response = call.execute();
                    writeElneTroDataToStorage(response, elneTroFileName, country.intValue());
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        responseBody.close();
                    }
                    Map<Integer, List<ElneTro>> avgSpeedChecks = getAvgSpeedChecksFromLocalStorage(country.intValue());
                    if (avgSpeedChecks == null || avgSpeedChecks.isEmpty()) {
                        return false;
                    }
                    this.loadedCountries.add(country);
                    this.dataManager.storeAvgSpeedChecks(avgSpeedChecks);
                    return true;
                } catch (Exception e) {
                    LogUtil.logError("Exception getting avg speed check data (file=" + elneTroFileName + "): " + e);
                }
            }
        }
        return false;
    }

    public final Map<Integer, List<ElneTro>> getAvgSpeedChecksFromLocalStorage(int country) {
        String[] fileList = this.context.fileList();
        boolean fileExists = false;
        for (String fileName : fileList) {
            if (Intrinsics.areEqual(fileName, getElneTroFileName(country))) {
                fileExists = true;
                break;
            }
        }
        if (fileExists) {
            try {
                return this.elneTroParser.parse(this.context.openFileInput(getElneTroFileName(country)));
            } catch (FileNotFoundException e) {
                LogUtil.logError("Avg speed check file not found: " + e);
                return null;
            }
        }
        return null;
    }

    // Schedules an update for every country that was never downloaded or whose download is older than 30 days.
    @Override
    public void onStart() {
        Map<String, String> storedDownloads = AppUtils.parseJsonToMap(LAST_DOWNLOAD_PREF.getString(this.context));
        Integer[] supportedCountries = UserCountries.fullySupportedValues();
        int i = 0;
        int length = supportedCountries.length;
        while (i < length) {
            boolean outdated;
            int country = supportedCountries[i].intValue();
            String countryCode = UserCountries.getCountryCode(Integer.valueOf(country));
            HashMap<String, String> lastDownloads = (HashMap<String, String>) storedDownloads;
            if (lastDownloads.containsKey(countryCode)) {
                String lastDownload = lastDownloads.get(UserCountries.getCountryCode(Integer.valueOf(country)));
                long lastDownloadTime = lastDownload != null ? Long.parseLong(lastDownload) : 0L;
                outdated = Math.abs(System.currentTimeMillis() - lastDownloadTime) > TimeUnit.DAYS.toMillis(30L);
            } else {
                outdated = true;
            }
            if (outdated) {
                this.executor.execute(new UpdateCountryTask(this, country));
            }
            i++;
        }
    }

    public final void writeElneTroDataToStorage(Response response, String fileName, int country) throws IOException {
        if (response != null && response.code() == 200) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                Context context = this.context;
                InputStream inputStream = responseBody.byteStream();
                FileOutputStream outputStream = null;
                boolean saved = false;
                try {
                    try {
                        InputStream bufferedStream = new BufferedInputStream(inputStream, 1024);
                        byte[] buffer = new byte[1024];
                        outputStream = context.openFileOutput(fileName + ".tmp", 0);
                        while (true) {
                            int read = bufferedStream.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            if (outputStream != null) {
                                outputStream.write(buffer, 0, read);
                            }
                        }
                        saved = true;
                    } catch (Exception e) {
                        LogUtil.logError("[StorageUtil] Exception writing InputStream to storage: " + e);
                    }
                } finally {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
                if (saved && context.getFileStreamPath(fileName + ".tmp").renameTo(context.getFileStreamPath(fileName))) {
                    Map<String, String> storedDownloads = AppUtils.parseJsonToMap(LAST_DOWNLOAD_PREF.getString(this.context));
                    HashMap<String, String> lastDownloads = new LinkedHashMap<>(storedDownloads);
                    lastDownloads.put(UserCountries.getCountryCode(Integer.valueOf(country)), String.valueOf(System.currentTimeMillis()));
                    PrefValue prefValue = LAST_DOWNLOAD_PREF;
                    Context prefContext = this.context;
                    String json;
                    if (lastDownloads.isEmpty()) {
                        json = "";
                    } else {
                        JSONObject jSONObject = new JSONObject(lastDownloads);
                        json = jSONObject.toString();
                    }
                    prefValue.putString(prefContext, json);
                } else {
                    LogUtil.logError("Couldn't save avg speed checks to storage (file=" + fileName + ")");
                }
            }
        }
    }

    public final String getElneTroFileName(int country) {
        return UserCountries.getCountryCode(Integer.valueOf(country));
    }

    // Returns -1 when the country was never downloaded.
    public final Long getLastDownloadTimeStamp(int country) {
        Map<String, String> storedDownloads = AppUtils.parseJsonToMap(LAST_DOWNLOAD_PREF.getString(this.context));
        String countryCode = UserCountries.getCountryCode(Integer.valueOf(country));
        HashMap<String, String> lastDownloads = (HashMap<String, String>) storedDownloads;
        if (lastDownloads.containsKey(countryCode)) {
            String lastDownload = lastDownloads.get(UserCountries.getCountryCode(Integer.valueOf(country)));
            if (lastDownload != null) {
                return Long.valueOf(Long.parseLong(lastDownload));
            }
            return null;
        }
        return Long.valueOf(-1);
    }
}
