/*
 * Maps Destination objects to rows of the destinations table through Room. The constructor builds
 * an insert adapter, a delete adapter, an update adapter and a shared clear statement, all on the
 * same RoomDatabase, and getLatestByGroup reads a single row back. Each adapter binds Destination
 * getters to the numbered ? slots of its SQL in the order of that SQL's column list, so a change
 * to one must be matched in the other. The nullable name and coordinates are written as SQL NULL
 * and read back as null.
 */
package app.cache.destination.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import nl.talririx.fmcore.models.data.destinations.Destination;

/**
 * Reads and writes {@link Destination} rows of the destinations table.
 */
public final class DestinationDao implements BaseDao {
    /**
     * Passed to every adapter and statement, and queried directly by getLatestByGroup.
     */
    public final androidx.room.RoomDatabase database;
    public final androidx.room.EntityInsertionAdapter<Destination> insertionAdapter;
    public final androidx.room.EntityDeletionOrUpdateAdapter<Destination> deletionAdapter;
    public final androidx.room.EntityDeletionOrUpdateAdapter<Destination> updateAdapter;
    public final SharedSQLiteStatement clearStatement;

    public DestinationDao(androidx.room.RoomDatabase database) {
        this.database = database;
        // Room calls bind once per entity being inserted, filling slots 1 to 6 of the INSERT
        // below.
        insertionAdapter = new androidx.room.EntityInsertionAdapter(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
                Destination destination = (Destination) value;
                long destinationID = destination.getDestinationID();
                // Slot 1 goes through nullif(?, 0) in the SQL, so an ID of 0 is inserted as NULL
                // rather than as 0.
                statement.bindLong(1, destinationID);
                if (destination.getLocationName() == null) {
                    statement.bindNull(2);
                } else {
                    String locationName = destination.getLocationName();
                    statement.bindString(2, locationName);
                }
                // The coordinate getters return boxed values that are tested for null before
                // unboxing into a double; assigning null straight to the double would throw a
                // NullPointerException.
                if (destination.getDestinationLatitude() == null) {
                    statement.bindNull(3);
                } else {
                    double latitude = destination.getDestinationLatitude();
                    statement.bindDouble(3, latitude);
                }
                if (destination.getDestinationLongitude() == null) {
                    statement.bindNull(4);
                } else {
                    double longitude = destination.getDestinationLongitude();
                    statement.bindDouble(4, longitude);
                }
                long groupEnum = destination.getDestinationGroupEnum();
                statement.bindLong(5, groupEnum);
                long timeMillisec = destination.getTimeMillisec();
                statement.bindLong(6, timeMillisec);
            }

            @Override
            public String createQuery() {
                // OR ABORT means a conflicting row, such as one with an existing ID, makes the
                // insert fail with an exception instead of replacing the stored row.
                return "INSERT OR ABORT INTO `destinations` (`destinationID`,`locationName`,`destinationLatitude`,`estinationLongitude`,`destinationGroupEnum`,`timeMillisec`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        // Deletes the row with the destination's ID.
        deletionAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
                // Only the ID is bound, so a delete matches on destinationID alone and ignores
                // every other field.
                long destinationID = ((Destination) value).getDestinationID();
                statement.bindLong(1, destinationID);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `destinations` WHERE `destinationID` = ?";
            }
        };
        // Binds the six SET values in the same order as the insert, then binds the ID again as
        // slot 7 for the WHERE clause. The update therefore finds the row by its current ID and
        // writes that same ID back.
        updateAdapter = new androidx.room.EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
                Destination destination = (Destination) value;
                long destinationID = destination.getDestinationID();
                statement.bindLong(1, destinationID);
                if (destination.getLocationName() == null) {
                    statement.bindNull(2);
                } else {
                    String locationName = destination.getLocationName();
                    statement.bindString(2, locationName);
                }
                if (destination.getDestinationLatitude() == null) {
                    statement.bindNull(3);
                } else {
                    double latitude = destination.getDestinationLatitude();
                    statement.bindDouble(3, latitude);
                }
                if (destination.getDestinationLongitude() == null) {
                    statement.bindNull(4);
                } else {
                    double longitude = destination.getDestinationLongitude();
                    statement.bindDouble(4, longitude);
                }
                long groupEnum = destination.getDestinationGroupEnum();
                statement.bindLong(5, groupEnum);
                long timeMillisec = destination.getTimeMillisec();
                statement.bindLong(6, timeMillisec);
                long whereDestinationID = destination.getDestinationID();
                statement.bindLong(7, whereDestinationID);
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `destinations` SET `destinationID` = ?,`locationName` = ?,`destinationLatitude` = ?,`estinationLongitude` = ?,`destinationGroupEnum` = ?,`timeMillisec` = ? WHERE `destinationID` = ?";
            }
        };
        // Removes only rows whose group is 0 or 3, leaving other groups. SharedSQLiteStatement
        // lets Room reuse one compiled statement across calls.
        clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM destinations WHERE destinationGroupEnum = 0 OR destinationGroupEnum = 3";
            }
        };
    }

    /**
     * Returns the row of the given group with the largest timeMillisec, or null when that group
     * has no rows.
     */
    public Destination getLatestByGroup(int group) {
        // Takes a pooled query with room for one argument. It must be released after use, which
        // the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM destinations WHERE destinationGroupEnum = ? ORDER BY timeMillisec DESC LIMIT 1", 1);
        query.bindLong(1, group);
        // Room rejects the call when it runs on the main thread, unless the database was built to
        // allow main-thread queries.
        database.assertNotMainThread();
        Destination destination = null;
        Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter. A
            // missing column throws here, before any row is read.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "destinationID");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
            int latitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "destinationLatitude");
            int longitudeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "estinationLongitude");
            int groupIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "destinationGroupEnum");
            int timeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timeMillisec");
            // With LIMIT 1 there is at most one row. An empty result skips this block, and null is
            // returned.
            if (cursor.moveToFirst()) {
                destination = new Destination();
                destination.setDestinationID(cursor.getLong(idIndex));
                destination.setLocationName(cursor.getString(nameIndex));
                destination.setDestinationLatitude(cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex)));
                destination.setDestinationLongitude(!cursor.isNull(longitudeIndex) ? Double.valueOf(cursor.getDouble(longitudeIndex)) : null);
                destination.setDestinationGroupEnum(cursor.getInt(groupIndex));
                destination.setTimeMillisec(cursor.getLong(timeIndex));
            }
        } finally {
            // Runs even when reading throws, so the cursor is closed and the query goes back to
            // Room's pool on every path.
            cursor.close();
            query.release();
        }
        return destination;
    }
}
