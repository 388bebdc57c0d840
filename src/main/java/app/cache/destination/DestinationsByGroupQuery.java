/*
 * Background task that loads the destinations of one group, newest timeMillisec first, maps each
 * row to a Destination and passes the list to the stored callback. Repository, callback and group
 * are fixed at construction; invoke fetches the DAO from the repository, runs the query on the
 * worker thread and calls the callback there after the cursor and query are released.
 */
package app.cache.destination;

import android.database.Cursor;

import java.util.ArrayList;

import app.cache.destination.dao.BaseDao;
import app.cache.destination.dao.DestinationDao;

import androidx.room.RoomSQLiteQuery;

import nl.talririx.fmcore.models.data.destinations.Destination;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DestinationsByGroupQuery extends Lambda<Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AnkoAsyncContext<DestinationRepository>, Unit> {
    public final DestinationRepository repository;
    public final kotlin.jvm.functions.Function1 callback;
    /**
     * Compared against destinationGroupEnum; any int is accepted, and a value with no matching
     * rows yields an empty list.
     */
    public final int destinationGroup;

    @Override
    public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<DestinationRepository> receiver) {
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        kotlin.jvm.functions.Function1 callback = this.callback;
        // Throws if the repository's DAO was never set.
        BaseDao baseDao = repository.getDestinationDao();
        int group = destinationGroup;
        DestinationDao dao = (DestinationDao) baseDao;
        if (dao == null) {
            throw null;
        }
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM destinations WHERE destinationGroupEnum = ? ORDER BY timeMillisec DESC", 1);
        // Placeholders are 1-based; for group 2 the query becomes WHERE destinationGroupEnum = 2.
        query.bindLong(1, group);
        // Room refuses this call on the main thread, so the task must run in the background.
        dao.database.assertNotMainThread();
        Cursor cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
        ArrayList list;
        try {
            int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "destinationID");
            int nameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
            int latitudeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "destinationLatitude");
            int longitudeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "estinationLongitude");
            int groupColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "destinationGroupEnum");
            int timeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timeMillisec");
            // The cursor's row count presizes the list, so adding never grows it.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Destination destination = new Destination();
                destination.setDestinationID(cursor.getLong(idColumn));
                destination.setLocationName(cursor.getString(nameColumn));
                destination.setDestinationLatitude(cursor.isNull(latitudeColumn) ? null : Double.valueOf(cursor.getDouble(latitudeColumn)));
                // A NULL latitude or longitude stays null in the Destination.
                destination.setDestinationLongitude(cursor.isNull(longitudeColumn) ? null : Double.valueOf(cursor.getDouble(longitudeColumn)));
                destination.setDestinationGroupEnum(cursor.getInt(groupColumn));
                destination.setTimeMillisec(cursor.getLong(timeColumn));
                list.add(destination);
            }
        } finally {
            // Closed and released in finally, so a failed column lookup or read does not leak the
            // cursor or the pooled query.
            cursor.close();
            query.release();
        }
        callback.invoke(list);
        return Unit.INSTANCE;
    }

    public DestinationsByGroupQuery(DestinationRepository repository, kotlin.jvm.functions.Function1 callback, int destinationGroup) {
        super(1);
        this.repository = repository;
        this.callback = callback;
        this.destinationGroup = destinationGroup;
    }
}
