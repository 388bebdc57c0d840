/*
 * Rx action that casts the emitted value to an Integer country id and queues a
 * ReportUpdateRunnable for it on the service's single-thread executor.
 */
package app.data.manager;

public final class ReportUpdateAction<T> implements rx.functions.Action1 {
    public final BaseReportDataService service;

    public ReportUpdateAction(BaseReportDataService baseReportDataService) {
        this.service = baseReportDataService;
    }

    @Override
    public void call(Object o) {
        Integer countryId = (Integer) o;
        this.service.executor.execute(new ReportUpdateRunnable(this, countryId));
    }
}
