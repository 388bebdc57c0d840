/*
 * Draws a report's icon on a rounded, report-coloured tile, with a translucent darkening band
 * whose top edge sits at `percentage` of the height, and ties a once-per-second ProgressUpdateTask
 * to the report it shows. setCurrentReport sets the icon, padding and background colour, and
 * replaces any running timer with one bound to the new report; a null report instead clears the
 * progress values and stops the timer. The window attach and detach callbacks start and cancel the
 * same `timer` field, so a detached view holds no timer and a reattached one starts again with the
 * stored report. A click removes the report from the notification service's dismissed reports.
 */
package nl.talririx.views.alerts.v2.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.vtrafic.app.R;

import app.alert2.AppNotificationService;
import app.alert2.AppNotificationServiceProvider;
import app.alerts.map.internal.ProgressUpdateTask;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import nl.talririx.fmcore.data.model.reports.BaseReport;
import nl.talririx.fmcore.models.data.cits.CitsLaneClosed;
import nl.talririx.fmcore.models.eventbuses.AlertedReport;
import nl.talririx.fmcore.models.eventbuses.AppNotificationBus;

public final class MapActivateAlertView extends ImageView {

    /**
     * Paint for the overlay band: black at alpha 75 in DARKEN mode, so the tile under it is dimmed
     * rather than covered.
     */
    public final Paint progPaint = new Paint();
    /**
     * Paint for the full tile; it stays black until setCurrentReport gives it the report colour.
     */
    public Paint bgPaint;
    public BaseReport currentReport;

    public Timer timer;

    public int progress;
    public int maxProgress;

    /**
     * Fraction of the height at which the overlay band begins: 0 darkens the whole tile and 1
     * leaves a zero-height band. For a view 100 px tall, 0.25 draws the band from y = 25 to y =
     * 100.
     */
    public float percentage;

    public MapActivateAlertView(Context context) {
        super(context);
        bgPaint = new Paint();
        bgPaint.setColor(Color.BLACK);
        bgPaint.setAntiAlias(true);
        progPaint.setAlpha(75);
        progPaint.setColor(Color.argb(75, 0, 0, 0));
        progPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        progPaint.setAntiAlias(true);
        maxProgress = 1;
    }

    public MapActivateAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint = new Paint();
        bgPaint.setColor(Color.BLACK);
        bgPaint.setAntiAlias(true);
        progPaint.setAlpha(75);
        progPaint.setColor(Color.argb(75, 0, 0, 0));
        progPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        progPaint.setAntiAlias(true);
        maxProgress = 1;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas != null)
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), 16.0f, 16.0f, bgPaint);
        if (canvas != null)
                        canvas.drawRoundRect(0, percentage * getHeight(), getWidth(), getHeight(), 16.0f, 16.0f, progPaint);
        // Called last so that the ImageView draws the icon on top of both rectangles.
        super.onDraw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BaseReport report = currentReport;
        // The null check on the timer stops a second timer from starting when setCurrentReport
        // already started one before attach.
        if (report != null && timer == null)
        {
            Timer newTimer = new Timer();
            newTimer.scheduleAtFixedRate(new ProgressUpdateTask(this, report), 0L, 1000L);
            timer = newTimer;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        Timer currentTimer = timer;
        if (currentTimer != null)
        {
            currentTimer.cancel();
        }
        // Clearing the field lets onAttachedToWindow create a fresh timer on reattach, because a
        // cancelled java.util.Timer cannot be scheduled again.
        timer = null;
        super.onDetachedFromWindow();
    }


    public final void setCurrentReport(BaseReport newReport) {
        currentReport = newReport;

        if (currentReport != null) {
            // Lane closures show the large icon with no padding; every other report shows the
            // small icon, inset by 8 dp on each side.
            setImageResource(
                    currentReport instanceof CitsLaneClosed
                    ? currentReport.getLargeIcon()
                    : currentReport.getSmallIcon()
            );
            int value = currentReport instanceof CitsLaneClosed ? 0 : app.alert.DimensionUtils.dpToPx(8);
            setPadding(value,value,value,value);

            Context context = getContext();
            // Incidents take the inverse primary colour; other reports take their own colour
            // resource.
            int dividerColor = androidx.core.content.ContextCompat.getColor(context, newReport.isIncident() ? R.color.primaryColorInverse : newReport.getReportColor());

            // Only a non-null report replaces the paint, so clearing the report keeps the previous
            // background colour.
            bgPaint = new Paint();
            bgPaint.setColor(dividerColor);
            bgPaint.setAntiAlias(true);

        }

        setOnClickListener(new OnClickListener() {
            @Override
            public final void onClick(View v) {
                BaseReport report = MapActivateAlertView.this.currentReport;
                if (report != null)
                {
                    AppNotificationService service = AppNotificationServiceProvider.getInstance(MapActivateAlertView.this.getContext());
                    boolean removed;
                    // The removal is done while holding service.lock. The bus is notified only
                    // when the report was actually in dismissedReports, so repeated clicks publish
                    // nothing new.
                    synchronized (service.lock) {
                        removed = service.dismissedReports.remove(report);
                    }
                    if (removed) {

                        List<AlertedReport> reports = service.getAlertedReports();
                        // Publishes the service's current alerted list, so bus subscribers receive
                        // the updated list.
                        AppNotificationBus.getBusAlertedReports().subject.onNext(reports);
                    }

                }
            }
        });

        BaseReport currentReportIt = currentReport;
        if (currentReportIt != null)
        {
            // An existing timer is cancelled, so the new task is bound to this report.
            Timer oldTimer = timer;
            if (oldTimer != null)
            {
                oldTimer.cancel();
            }
            timer = null;
            if (timer == null)
            {
                // Updates the progress overlay once per second
                Timer newTimer = new Timer();
                TimerTask updateTask = new ProgressUpdateTask(this, currentReportIt);
                newTimer.scheduleAtFixedRate(updateTask, 0L, 1000L);
                timer = newTimer;
            }
        } else {
            // With no report, the progress values go back to 0 of 1 and invalidate requests a
            // redraw; bgPaint and percentage are left as they were.
            progress = 0;
            maxProgress = 1;
            Timer currentTimer = timer;
            if (currentTimer != null)
            {
                currentTimer.cancel();
            }
            timer = null;
            invalidate();
        }

    }

}
