package nl.talririx.fmcore.models.eventbuses;

import nl.talririx.fmcore.data.model.reports.BaseReport;

/** What happened to one alerted report, with the number of reports alerted at that moment. */
public final class NotificationEvent {
    private final BaseReport report;
    private final NotificationType notificationType;
    private final int alertCount;

    public NotificationEvent(BaseReport report, NotificationType notificationType, int alertCount) {
        this.report = report;
        this.notificationType = notificationType;
        this.alertCount = alertCount;
    }

    public final BaseReport getReport() {
        return report;
    }

    public final NotificationType getNotificationType() {
        return notificationType;
    }

    public final int getAlertCount() {
        return alertCount;
    }

    @Override
    public String toString() {
        return "NotificationEvent(report=" + report + ", notificationType=" + notificationType + ", alertCount=" + alertCount + ")";
    }
}
