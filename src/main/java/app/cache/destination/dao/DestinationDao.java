package app.cache.destination.dao;

import android.database.Cursor;

import m1.v.j;
import m1.v.l;

import nl.talririx.fmcore.models.data.destinations.Destination;

/**
 * Reads and writes {@link Destination} rows of the destinations table.
 */
public final class DestinationDao implements BaseDao {
    public final m1.v.h_2 database;
    public final m1.v.c<Destination> insertionAdapter;
    public final m1.v.b<Destination> updateAdapter;
    public final l clearStatement;

    public DestinationDao(m1.v.h_2 database) {
        this.database = database;
        // Values are bound to positions 1 to 6 in the order of the column list in the INSERT. A
        // null name, latitude or longitude is stored as SQL NULL.
        insertionAdapter = new m1.v.c(database) {
            @Override
            public void a(m1.x.a.f.f statement, Object value) {
                Destination destination = (Destination) value;
                long destinationID = destination.getDestinationID();
                statement.a.bindLong(1, destinationID);
                if (destination.getLocationName() == null) {
                    statement.a.bindNull(2);
                } else {
                    String locationName = destination.getLocationName();
                    statement.a.bindString(2, locationName);
                }
                if (destination.getDestinationLatitude() == null) {
                    statement.a.bindNull(3);
                } else {
                    double latitude = destination.getDestinationLatitude();
                    statement.a.bindDouble(3, latitude);
                }
                if (destination.getDestinationLongitude() == null) {
                    statement.a.bindNull(4);
                } else {
                    double longitude = destination.getDestinationLongitude();
                    statement.a.bindDouble(4, longitude);
                }
                long groupEnum = destination.getDestinationGroupEnum();
                statement.a.bindLong(5, groupEnum);
                long timeMillisec = destination.getTimeMillisec();
                statement.a.bindLong(6, timeMillisec);
            }

            @Override
            public String c() {
                // nullif binds an ID of 0 as NULL rather than 0. OR ABORT stops the statement on a
                // constraint conflict.
                return "INSERT OR ABORT INTO `destinations` (`destinationID`,`locationName`,`destinationLatitude`,`estinationLongitude`,`destinationGroupEnum`,`timeMillisec`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        // Deletion adapter; created but not kept
        new m1.v.b(database) {
            @Override
            public void a(m1.x.a.f.f statement, Object value) {
                long destinationID = ((Destination) value).getDestinationID();
                statement.a.bindLong(1, destinationID);
            }

            @Override
            public String c() {
                return "DELETE FROM `destinations` WHERE `destinationID` = ?";
            }
        };
        // Binds the same six values as the insert. Position 7 is the WHERE key.
        updateAdapter = new m1.v.b(database) {
            @Override
            public void a(m1.x.a.f.f statement, Object value) {
                Destination destination = (Destination) value;
                long destinationID = destination.getDestinationID();
                statement.a.bindLong(1, destinationID);
                if (destination.getLocationName() == null) {
                    statement.a.bindNull(2);
                } else {
                    String locationName = destination.getLocationName();
                    statement.a.bindString(2, locationName);
                }
                if (destination.getDestinationLatitude() == null) {
                    statement.a.bindNull(3);
                } else {
                    double latitude = destination.getDestinationLatitude();
                    statement.a.bindDouble(3, latitude);
                }
                if (destination.getDestinationLongitude() == null) {
                    statement.a.bindNull(4);
                } else {
                    double longitude = destination.getDestinationLongitude();
                    statement.a.bindDouble(4, longitude);
                }
                long groupEnum = destination.getDestinationGroupEnum();
                statement.a.bindLong(5, groupEnum);
                long timeMillisec = destination.getTimeMillisec();
                statement.a.bindLong(6, timeMillisec);
                // The ID is bound again for the WHERE clause. Because it equals position 1, an
                // update never moves a row to another key.
                long whereDestinationID = destination.getDestinationID();
                statement.a.bindLong(7, whereDestinationID);
            }

            @Override
            public String c() {
                return "UPDATE OR ABORT `destinations` SET `destinationID` = ?,`locationName` = ?,`destinationLatitude` = ?,`estinationLongitude` = ?,`destinationGroupEnum` = ?,`timeMillisec` = ? WHERE `destinationID` = ?";
            }
        };
        clearStatement = new l(database) {
            @Override
            public String c() {
                // Only groups 0 and 3 are removed. Rows of every other group survive a clear.
                return "DELETE FROM destinations WHERE destinationGroupEnum = 0 OR destinationGroupEnum = 3";
            }
        };
    }

    public Destination getLatestByGroup(int group) {
        // Picks the newest row of the group by timeMillisec. Returns null when the group has no
        // rows.
        j query = j.a("SELECT * FROM destinations WHERE destinationGroupEnum = ? ORDER BY timeMillisec DESC LIMIT 1", 1);
        query.bindLong(1, group);
        database.b();
        Destination destination = null;
        Cursor cursor = m1.v.n.b.a(database, query, false, null);
        try {
            int idIndex = l1.a.b.a.g.j.a(cursor, "destinationID");
            int nameIndex = l1.a.b.a.g.j.a(cursor, "locationName");
            int latitudeIndex = l1.a.b.a.g.j.a(cursor, "destinationLatitude");
            int longitudeIndex = l1.a.b.a.g.j.a(cursor, "estinationLongitude");
            int groupIndex = l1.a.b.a.g.j.a(cursor, "destinationGroupEnum");
            int timeIndex = l1.a.b.a.g.j.a(cursor, "timeMillisec");
            if (cursor.moveToFirst()) {
                destination = new Destination();
                destination.setDestinationID(cursor.getLong(idIndex));
                destination.setLocationName(cursor.getString(nameIndex));
                // A NULL latitude or longitude is read back as null, mirroring the bindNull calls
                // in the adapters.
                destination.setDestinationLatitude(cursor.isNull(latitudeIndex) ? null : Double.valueOf(cursor.getDouble(latitudeIndex)));
                destination.setDestinationLongitude(!cursor.isNull(longitudeIndex) ? Double.valueOf(cursor.getDouble(longitudeIndex)) : null);
                destination.setDestinationGroupEnum(cursor.getInt(groupIndex));
                destination.setTimeMillisec(cursor.getLong(timeIndex));
            }
        } finally {
            // The cursor is closed and the query released even when reading a row throws.
            cursor.close();
            query.release();
        }
        return destination;
    }
}
