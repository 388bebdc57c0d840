package nl.talririx.fmcore.models.eventbuses;

import nl.talririx.fmcore.data.model.reports.BaseReport;

/** A report the alerting engine currently alerts for, and whether the user dismissed it. */
public final class AlertedReport {
    private final BaseReport report;
    private final AlertStatus status;

    public AlertedReport(BaseReport report, AlertStatus status) {
        this.report = report;
        this.status = status;
    }

    public final BaseReport getReport() {
        return report;
    }

    public final AlertStatus getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlertedReport)) {
            return false;
        }
        AlertedReport that = (AlertedReport) other;
        return (report == null ? that.report == null : report.equals(that.report)) && status == that.status;
    }

    @Override
    public int hashCode() {
        return (report != null ? report.hashCode() : 0) * 31 + (status != null ? status.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AlertedReport(report=" + report + ", status=" + status + ")";
    }
}
