package app.trips.db2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import app.log.LogExtensionsKt;
import app.log.LogUtil;
import app.singleton.SingletonHolder;
import app.trips.db.TripsDatabaseHelper;
import nl.talririx.models.data.talnelio.Trip;

import org.joda.time.DateTime;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = {"\0F\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u0016\u0018\0 \u001d2\u00020\u0001:\u0001\u001dB\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0016\u0010\u0010\u001a\u0012\u0012\u0004\u0012\u00020\u00120\u0011j\b\u0012\u0004\u0012\u00020\u0012`\u0013J\u000e\u0010\u0014\u001a\u00020\u00152\u0006\u0010\u0016\u001a\u00020\bJ\u0010\u0010\u0017\u001a\u00020\u00152\u0006\u0010\u0018\u001a\u00020\u0019H\u0002J\u0018\u0010\u001a\u001a\u00020\u00152\u0006\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u0005\u001a\u00020\u0006H\u0002J\u000e\u0010\u001b\u001a\u00020\u00152\u0006\u0010\u001c\u001a\u00020\bR\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0001X\u0082\u0004\u00a2\u0006\u0002\n\0R\u001a\u0010\n\u001a\u00020\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000f\u00a8\u0006\u001e"}, d2 = {"Lnl/talririx/databases/trip/TripsDao;", "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "lastId", "", "lastLocation", "Landroid/location/Location;", "syncDatabase", "tripsDbManager", "Lnl/talririx/managers/database/TripsDbManager;", "getTripsDbManager", "()Lnl/talririx/managers/database/TripsDbManager;", "setTripsDbManager", "(Lnl/talririx/managers/database/TripsDbManager;)V", "getAllTrips", "Ljava/util/ArrayList;", "Lnl/talririx/models/data/talnelio/Trip;", "Lkotlin/collections/ArrayList;", "insertNewTripFromTalririxLocation", "", "startLocation", "insertTripToDB", "tripValues", "Landroid/content/ContentValues;", "updateLastTrip", "updateTripWithEndLocation", "endLocation", "Companion", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public class TripsDao {

    public static final Companion Companion = new Companion(null);

    public static final class Companion extends SingletonHolder<TripsDao> {

        public Companion(DefaultConstructorMarker marker) {
            super(TripsDaoConstructor.INSTANCE);
        }
    }

    public TripsDatabaseHelper tripsDbManager;

    public int lastId;

    public Location lastLocation;

    public final Object syncLock;

    public TripsDao(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        tripsDbManager = new TripsDatabaseHelper(context);
        tripsDbManager.onCreate(tripsDbManager.getWritableDatabase());
        this.syncLock = new Object();
    }

    public final void insertTrip(final ContentValues tripValues) {
        synchronized (this.syncLock) {
            SQLiteDatabase database = tripsDbManager.getWritableDatabase();
            if (database != null) {
                try {
                    database.insert("trips_db", null, tripValues);

                    Cursor cursor = database.rawQuery("SELECT ROWID from trips_db order by ROWID DESC limit 1", null);
                    if (cursor != null && cursor.moveToFirst()) {
                        lastId = cursor.getInt(0);
                        LogExtensionsKt.logDebug(this, "Inserted Trip(id=" + lastId + ") with values: " + tripValues);
                    }
                    cursor.close();
                } catch (SQLiteException e) {
                    LogUtil.logError("Exception while inserting trips: " + e);
                } finally {
                    database.close();
                }
            }
        }
    }

    public final void updateTrip(ContentValues tripValues, final int tripId) {
        synchronized (this.syncLock) {
            SQLiteDatabase database = tripsDbManager.getWritableDatabase();
            if (database != null) {
                try {
                    database.update("trips_db", tripValues, "id = ?", new String[]{String.valueOf(tripId)});
                    LogExtensionsKt.logDebug(this, "Updated Trip(id=" + tripId + ") with values: " + tripValues);
                } catch (SQLiteException e) {
                    LogUtil.logError("Exception while updating trips: " + e);
                } finally {
                    database.close();
                }
            }
        }
    }

    public final ArrayList<Trip> getAllTrips() {
        ArrayList<Trip> trips = new ArrayList<>();
        synchronized (this.syncLock) {
            SQLiteDatabase database = tripsDbManager.getWritableDatabase();
            if (database != null) {
                try {
                    Cursor cursor = database.rawQuery("SELECT * from trips_db WHERE arrivalLat IS NOT NULL AND arrivalLong IS NOT NULL AND arrivedAt IS NOT NULL", null);
                    try {
                    while (cursor.moveToNext()) {

                        Trip singleTrip = new Trip(
                                cursor.getInt(0),
                                new LatLng(cursor.getDouble(1), cursor.getDouble(2)),
                                new DateTime(cursor.getString(3)),
                                new LatLng(cursor.getDouble(4), cursor.getDouble(5)),
                                new DateTime(cursor.getString(6)));
                        trips.add(singleTrip);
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
        return trips;
    }
}
