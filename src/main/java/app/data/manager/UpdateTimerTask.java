/*
 * Timer task scheduled by BaseReportDataService.startUpdates; each tick only queues work on the
 * service's single-thread executor, so the timer thread never waits on a fetch.
 */
package app.data.manager;

import app.state.RouteIds;

import java.util.TimerTask;

public final class UpdateTimerTask extends TimerTask {
    public final BaseReportDataService service;

    public UpdateTimerTask(BaseReportDataService baseReportDataService) {
        this.service = baseReportDataService;
    }

    @Override
    public void run() {
        this.service.executor.execute(new Runnable() {
            // Updates the current route on every tick and all watched routes once the countdown runs out
            @Override
            public final void run() {
                BaseReportDataService baseReportDataService;
                int countdown;
                UpdateTimerTask.this.service.updateDataForCountry(Integer.valueOf(RouteIds.currentId));
                baseReportDataService = UpdateTimerTask.this.service;
                countdown = baseReportDataService.refreshCountdown;
                // The field defaults to 0, so the first tick updates all ids. Example: a count of
                // 3 leaves 3, 2, 1, 0 after ticks one to four, so every id in RouteIds.ids is
                // updated on ticks 1, 5, 9 and so on.
                if (countdown <= 0) {
                    baseReportDataService.refreshCountdown = baseReportDataService.getIntervalCountForBorderingCountries();
                    for (Number id : RouteIds.ids) {
                        UpdateTimerTask.this.service.updateDataForCountry(Integer.valueOf(id.intValue()));
                    }
                    return;
                }
                countdown--;
                baseReportDataService.refreshCountdown = countdown;
            }
        });
    }
}
