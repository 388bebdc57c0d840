package nl.talririx.fmcore.utils.report;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import app.config.AppConfig;
import app.net.ServiceHttpClient;

/**
 * A report as the report service takes it (the spoken report): who sends it and from where
 * (UserData), and what is reported where (ReportData), as JSON.
 */
public final class ReportUtil {
    public static final ReportUtil INSTANCE = new ReportUtil();

    private ReportUtil() {
    }

    public String getReportJsonString(Report report) {
        return new Gson().toJson(report);
    }

    /** Posts the encoded report to the report service; a missing answer throws. */
    public void sendReport(Context context, String encodedReport) throws IOException {
        String answer = ServiceHttpClient.getInstance(context)
                .postData(AppConfig.getUrlProvider().getReportsUrl(context), encodedReport, "text/plain", null);
        if (answer == null) {
            throw new IOException("no answer from the report service");
        }
    }

    public static final class Report {
        public final UserData user;
        public final ReportData report;

        public Report(UserData user, ReportData report) {
            this.user = user;
            this.report = report;
        }
    }

    public static final class UserData {
        public final String deviceId;
        public final String language;
        /** [longitude, latitude] pairs, newest first. */
        public final ArrayList gpsPath;
        public final double altitude;
        public final float speed;
        public final Integer appUsageMinutes;
        public final Integer appStartedTimes;
        public final String userId;

        public UserData(String deviceId, String language, ArrayList gpsPath, double altitude, float speed,
                        Integer appUsageMinutes, Integer appStartedTimes, String userId) {
            this.deviceId = deviceId;
            this.language = language;
            this.gpsPath = gpsPath;
            this.altitude = altitude;
            this.speed = speed;
            this.appUsageMinutes = appUsageMinutes;
            this.appStartedTimes = appStartedTimes;
            this.userId = userId;
        }
    }

    public static final class ReportData {
        public final boolean fullySupportedCountry;
        public final int typeId;
        public final float longitude;
        public final float latitude;
        public final String freeText;
        public final String description;
        public final String road;
        public final Integer maxSpeed;
        public final Integer bearing1;
        public final Integer bearing2;
        public final String photoUrl;
        public final String direction;
        public final Integer affectedLanes;

        public ReportData(boolean fullySupportedCountry, int typeId, float longitude, float latitude, String freeText,
                          String description, String road, Integer maxSpeed, Integer bearing1, Integer bearing2,
                          String photoUrl, String direction, Integer affectedLanes) {
            this.fullySupportedCountry = fullySupportedCountry;
            this.typeId = typeId;
            this.longitude = longitude;
            this.latitude = latitude;
            this.freeText = freeText;
            this.description = description;
            this.road = road;
            this.maxSpeed = maxSpeed;
            this.bearing1 = bearing1;
            this.bearing2 = bearing2;
            this.photoUrl = photoUrl;
            this.direction = direction;
            this.affectedLanes = affectedLanes;
        }
    }
}
