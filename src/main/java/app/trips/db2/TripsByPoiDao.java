/*
 * Stores and reads trip entries keyed by departure cluster in the trips_by_cluster table of a
 * TripsDatabaseHelper database. replaceTripsByPoi wipes the table and inserts the given rows, and
 * getTripsByDepartureCluster reads back one cluster's rows as TripByPOI objects. Both methods open
 * the writable database, work under the instance's lock and close the database before returning.
 */
package app.trips.db2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;

import app.log.LogUtil;
import app.trips.db.TripsDatabaseHelper;
import nl.talririx.models.data.talnelio.TripByPOI;

import org.joda.time.DateTime;

import kotlin.jvm.internal.Intrinsics;

public class TripsByPoiDao {


    public TripsDatabaseHelper dbHelper;

    /**
     * Both methods hold this lock, so one call's close of the database cannot interleave with
     * another call's work on the same instance.
     */
    public final Object lock;

    public TripsByPoiDao(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        dbHelper = new TripsDatabaseHelper(context);
        this.lock = new Object();
    }

    public final void replaceTripsByPoi(ArrayList<ContentValues> tripsContentValues) {
        if (tripsContentValues == null) {
            Intrinsics.checkNotNullParameter(null, "tripsToTripsByPOIContentValues");
            throw null;
        }
        synchronized (lock) {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            if (database != null) {
                try {
                    // The whole table is cleared, not only the matching rows, so the list passed
                    // in becomes the full contents; an empty list leaves the table empty.
                    database.delete("trips_by_cluster", null, null);
                    for (ContentValues dbTripsByPOI : tripsContentValues) {
                        database.insert("trips_by_cluster", null, dbTripsByPOI);
                    }
                } catch (SQLiteException e) {
                    // The exception is logged and not rethrown, and rows already deleted or
                    // inserted before it stay as they are.
                    LogUtil.logError("Exception while inserting trips: " + e);
                } finally {
                    database.close();
                }
            }
        }
    }

    public final ArrayList<TripByPOI> getTripsByDepartureCluster(final int departureClusterId) {
        ArrayList<TripByPOI> result = new ArrayList<>();
        synchronized (lock) {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            if (database != null) {
                try {
                    Cursor cursor = database.rawQuery("SELECT * from trips_by_cluster WHERE departureClusterId = " + departureClusterId, null);
                    try {
                    while (cursor.moveToNext()) {

                        // Columns are read by position: 1 and 2 as ints, and 3 and 4 as date-time
                        // strings parsed by Joda; column 0 is not read.
                        TripByPOI tripByDeparture = new TripByPOI(cursor.getInt(1), cursor.getInt(2), new DateTime(cursor.getString(3)),
                                new DateTime(cursor.getString(4)));
                        result.add(tripByDeparture);
                    }
                    } finally {
                        cursor.close();
                    }
                } catch (SQLiteException e) {
                    LogUtil.logError("Exception while getting trips: " + e);
                } finally {
                    database.close();
                }
            }
        }
        // The list is empty when the database is null, when nothing matches or when a query error
        // was logged.
        return result;
    }
}
