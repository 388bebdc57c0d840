/*
 * Prepares the app's databases off the main thread. One background job copies several asset-backed
 * databases when needed, builds indexes on the hmp_client and records tables, and then starts a
 * background speedcam update. The database fields must be set before execute is called, because
 * the job reads them directly. Copy failures are only logged, so the later steps still run.
 */
package app.tasks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import app.data.database.AlertCodeDatabase;
import app.data.database.AssetDatabaseHelper;
import app.data.database.HectometerDatabase;
import app.data.database.RoadBeDatabase;
import app.data.database.RoadDatabase;
import app.data.database.WelreNixDatabase;

import app.hmp.HmpSelector;

import app.log.LogUtil;

import app.records.BackgroundReportSelector;

import app.service.BackgroundTask;

/**
 * This task is used to initialize the databases in the background.
 */
public class DatabaseLaunchTask extends BackgroundTask {
	public Context context;

	public HectometerDatabase roadDatabase;
	public BackgroundReportSelector recordsDatabase;
	public AlertCodeDatabase statsDatabase;
	public WelreNixDatabase cameraDatabase;
	public HmpSelector hmpClientDatabase;
	public RoadDatabase incidentDatabase;
	public RoadBeDatabase trafficDatabase;

	@Override
	public String getName() {
		return "DatabaseLaunchTask";
	}

	@SuppressLint("StaticFieldLeak")
	@Override
	public void execute() {
		// The anonymous AsyncTask runs on the executor given by getExecutor and holds a reference
		// to this task until it finishes.
		new AsyncTask() {
			@Override
			public Object doInBackground(Object[] objects) {
				Void[] params = (Void[]) objects;
				copyDatabase(DatabaseLaunchTask.this, incidentDatabase);
				copyDatabase(DatabaseLaunchTask.this, trafficDatabase);
				copyDatabase(DatabaseLaunchTask.this, statsDatabase);
				copyDatabase(DatabaseLaunchTask.this, cameraDatabase);
				// Create the HMP indexes on one connection and close it afterwards
				HmpSelector hmpSelector = hmpClientDatabase;
				// The selector's connection is opened lazily, so the indexes are always built on
				// an open readable connection, even if nothing opened one before.
				if (hmpSelector.database == null) {
					hmpSelector.database = hmpSelector.hmpRepository.getReadableDatabase();
				}
				HmpSelector indexSelector = hmpClientDatabase;
				indexSelector.hmpQuery.createHmpIndex(indexSelector.database,
						"CREATE INDEX 'hmp_client_i_geohash' ON 'hmp_client' ('geohash')");
				indexSelector.hmpQuery.createHmpIndex(indexSelector.database,
						"CREATE INDEX 'hmp_client_i_weghmpletterbaan' ON 'hmp_client' ('weg','hmp','baan','letter')");
				HmpSelector closingSelector = hmpClientDatabase;
				SQLiteDatabase database = closingSelector.database;
				if (database != null) {
					database.close();
				}
				// Clearing the field after closing makes the null check above open a new
				// connection on the next use.
				closingSelector.database = null;

				copyDatabase(DatabaseLaunchTask.this, roadDatabase);
				BackgroundReportSelector records = recordsDatabase;
				// IF NOT EXISTS turns these statements into no-ops when the indexes already exist,
				// so a second launch does not fail here.
				records.database.executeSql("CREATE INDEX IF NOT EXISTS 'records_id' ON 'records' ('id');");
				records.database.executeSql("CREATE INDEX IF NOT EXISTS 'records_country_code' ON 'records' ('country_code');");
				records.database.executeSql("CREATE INDEX IF NOT EXISTS 'records_geohash' ON 'records' ('geohash');");
				recordsDatabase.updateSpeedcamsInBackground();
				return true;
			}

			@Override
			public void onPostExecute(Object result) {
				// doInBackground has only one return, so the result is always true and cancel is
				// called with true once the background work ends.
				Boolean success = (Boolean) result;
				DatabaseLaunchTask.this.cancel(success.booleanValue());
			}
		}.executeOnExecutor(this.getExecutor(), new Void[0]);
	}

	/**
	 * Copies a helper's database from assets only when the helper reports that a copy is needed.
	 * Any exception is caught and logged, so one failed copy never stops the caller. The task
	 * argument is not read.
	 */
	public static void copyDatabase(DatabaseLaunchTask task,
			AssetDatabaseHelper helper) {
		try {
			if (helper.isCopyNeeded()) {
				helper.copyFromAssets();
				LogUtil.requireMessage("Copying database for db helper: " + helper.getClass().getSimpleName());
			}
		} catch (Exception exception) {
			LogUtil.logErrorWithCause("Exception while copying db: " + exception, exception);
		}
	}
}
