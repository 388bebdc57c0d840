/*
 * Calls updateDataForCountry on the action's service; it runs on that service's single-thread
 * executor, so it never overlaps the service's timer updates.
 */
package app.data.manager;

public final class ReportUpdateRunnable implements Runnable {
    public final ReportUpdateAction service;
    public final Integer countryId;

    public ReportUpdateRunnable(ReportUpdateAction reportUpdateAction, Integer countryId) {
        this.service = reportUpdateAction;
        this.countryId = countryId;
    }

    @Override
    public final void run() {
        this.service.service.updateDataForCountry(this.countryId);
    }
}
