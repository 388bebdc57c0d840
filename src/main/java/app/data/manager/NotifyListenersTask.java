package app.data.manager;

import android.os.AsyncTask;

/**
 * Calls updateReport with countryId on every listener off the main thread. Once all have finished,
 * onComplete runs on the main thread if it is given.
 */
public class NotifyListenersTask extends AsyncTask<Void, Void, Void> {

    public final ReportDataManager manager;
    public final Integer countryId;
    public final Runnable onComplete;

    public NotifyListenersTask(ReportDataManager manager, Integer countryId, Runnable onComplete) {
        this.manager = manager;
        this.countryId = countryId;
        this.onComplete = onComplete;
    }

    @Override
    public Void doInBackground(Void... voids) {
        for (BaseReportDataService listener : manager.listeners) {
            listener.updateDataForCountry(countryId);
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
