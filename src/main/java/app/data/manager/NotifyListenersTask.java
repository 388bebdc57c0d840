package app.data.manager;

import android.os.AsyncTask;

/**
 * Calls updateReport with reportId on every listener off the main thread. Once all have finished,
 * onComplete runs on the main thread if it is given.
 */
public class NotifyListenersTask extends AsyncTask<Void, Void, Void> {

    public final ReportDataManager manager;
    public final Integer reportId;
    public final Runnable onComplete;

    public NotifyListenersTask(ReportDataManager manager, Integer reportId, Runnable onComplete) {
        this.manager = manager;
        this.reportId = reportId;
        this.onComplete = onComplete;
    }

    @Override
    public Void doInBackground(Void... voids) {
        for (BaseReportDataService s : manager.listeners) {
            s.updateDataForCountry(reportId);
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {

        if (onComplete!=null) {
            onComplete.run();
        }
    }
}
