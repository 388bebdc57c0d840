package app.report.rating;

import android.content.Context;
import android.location.Location;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.config.AppConfig;
import app.core.data.reports.ratings.RatedReports;
import app.log.LogUtil;
import app.net.ServiceHttpClient;
import app.singleton.SingletonHolder;
import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.models.enums.UpdateStatus;

/**
 * Sends the user's rating of a report (still there or gone) to the report service, off the main
 * thread; a failed attempt is retried by {@link RatingRetryAction} with the latest location.
 */
public final class RateReportManager {
    public static final Companion Companion = new Companion();
    public static final SingletonHolder<RateReportManager> holder = Companion;

    public final Context context;

    public RateReportManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Rates the report as the user did from the given place; a report without id is not sent. */
    public final void rateReport(BaseReport report, boolean positive, ReportSource source, Location location) {
        if (report == null || report.getId() == null) {
            return;
        }
        RatedReports.markRated(report, context);
        rateReportAsyncOn(this, report.getId(), positive, 0, source, location);
    }

    /** Sends one attempt in the background; the task it ends with decides on a retry. */
    public static void rateReportAsyncOn(RateReportManager rater, String reportId, boolean positive, int attempt, ReportSource source, Location location) {
        RatingRetryTask retry = new RatingRetryTask(rater, reportId, positive, attempt, source);
        org.jetbrains.anko.AsyncKt.doAsync(rater, null,
                new RatingSubmitAction(rater, reportId, positive, attempt > 0, source, location, null, retry));
    }

    /** Posts the rating and answers SUCCESS when the service replied. */
    public final UpdateStatus rateIncident(Context context, String reportId, boolean isPositive, boolean isFollowUp, ReportSource source, Location location, List tags) {
        try {
            JSONObject body = new JSONObject();
            body.put("id", reportId);
            body.put("positive", isPositive);
            body.put("followUp", isFollowUp);
            body.put("source", source != null ? source.label : ReportSource.DEFAULT.label);
            if (location != null) {
                body.put("lat", location.getLatitude());
                body.put("lng", location.getLongitude());
            }
            if (tags != null) {
                body.put("tags", new JSONArray(tags));
            }
            String url = AppConfig.getUrlProvider().getReportsUrl(context) + "/" + reportId + "/rating";
            String answer = ServiceHttpClient.getInstance(context).postData(url, body.toString(), "application/json", null);
            return answer != null ? UpdateStatus.SUCCESS : UpdateStatus.FAILED;
        } catch (JSONException e) {
            return UpdateStatus.FAILED;
        } catch (Exception e) {
            LogUtil.logError("Rating report " + reportId + " failed: " + e);
            return UpdateStatus.FAILED;
        }
    }

    public static final class Companion extends SingletonHolder<RateReportManager> {
        Companion() {
            super(RateReportManager::new);
        }
    }
}
