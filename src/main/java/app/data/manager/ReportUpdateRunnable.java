package app.data.manager;

/**
 * Runs updateReport for one key on the service's executor, queued by ReportUpdateAction.
 */
public final class ReportUpdateRunnable implements Runnable {
    public final ReportUpdateAction service;
    public final Integer reportId;

    public ReportUpdateRunnable(ReportUpdateAction reportUpdateAction, Integer reportId) {
        this.service = reportUpdateAction;
        this.reportId = reportId;
    }

    @Override
    public final void run() {
        this.service.service.updateDataForCountry(this.reportId);
    }
}
