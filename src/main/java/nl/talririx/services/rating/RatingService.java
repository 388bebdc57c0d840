package nl.talririx.services.rating;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import app.report.rating.RateReportManager;
import app.report.rating.ReportSource;
import app.state.LocationHistory;
import nl.talririx.fmcore.data.model.reports.BaseReport;

/**
 * Takes the answer to a report notification's question (is it still there?): yes (1) and no (2)
 * rate the report as the user saw it, close (3) only takes the notification away, as the two
 * answers do too.
 */
public class RatingService extends Service {
    public static final String EXTRA_REPORT = "EXTRA_REPORT";
    public static final String EXTRA_RATING = "EXTRA_RATING";
    public static final String EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID";

    public static final int RATING_YES = 1;
    public static final int RATING_NO = 2;
    public static final int RATING_CLOSE = 3;

    /** The action of a report notification: runs this service with the answer for that report. */
    public static PendingIntent createRatingIntent(Context context, BaseReport report, int rating, int notificationId, int requestCode) {
        Intent intent = new Intent(context, RatingService.class);
        intent.putExtra(EXTRA_REPORT, report);
        intent.putExtra(EXTRA_RATING, rating);
        intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        return PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0));
            BaseReport report = (BaseReport) intent.getParcelableExtra(EXTRA_REPORT);
            int rating = intent.getIntExtra(EXTRA_RATING, RATING_CLOSE);
            if (report != null && rating != RATING_CLOSE) {
                RateReportManager.Companion.getInstance(this).rateReport(report, rating == RATING_YES, ReportSource.NOTIFICATION, LocationHistory.lastLocation);
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
