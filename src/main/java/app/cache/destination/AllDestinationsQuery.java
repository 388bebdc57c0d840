/*
 * Background task that reads every destinations row, newest timeMillisec first, maps each one to a
 * Destination and passes the list to the stored callback. The DAO is fetched from the repository
 * only when invoke runs, and the callback is called on that same worker thread once the cursor is
 * closed.
 */
package app.cache.destination;

import android.database.Cursor;

import java.util.ArrayList;

import app.cache.destination.dao.DestinationDao;

import androidx.room.RoomSQLiteQuery;

import nl.talririx.fmcore.models.data.destinations.Destination;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AllDestinationsQuery extends Lambda<Unit> implements kotlin.jvm.functions.Function1<org.jetbrains.anko.AnkoAsyncContext<DestinationRepository>, Unit> {
    public final DestinationRepository repository;
    /**
     * Receives the result list; it is invoked directly, not posted to another thread.
     */
    public final kotlin.jvm.functions.Function1 callback;

    @Override
    public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<DestinationRepository> receiver) {
        // A null receiver fails the Kotlin parameter check and throws before any query runs.
        if (receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        kotlin.jvm.functions.Function1 callback = this.callback;
        DestinationDao dao = (DestinationDao) repository.getDestinationDao();
        if (dao == null) {
            throw null;
        }
        // No arguments are bound, so the placeholder count is 0; the pooled query is handed back
        // in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM destinations ORDER BY timeMillisec DESC", 0);
        // Throws when called on the main thread, so this must run off the UI thread.
        dao.database.assertNotMainThread();
        Cursor cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
        ArrayList list;
        try {
            // Column positions are looked up once, before the loop; a missing column throws here
            // and the finally block still closes the cursor.
            int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "destinationID");
            int nameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
            int latitudeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "destinationLatitude");
            int longitudeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "estinationLongitude");
            int groupColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "destinationGroupEnum");
            int timeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timeMillisec");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Destination destination = new Destination();
                destination.setDestinationID(cursor.getLong(idColumn));
                destination.setLocationName(cursor.getString(nameColumn));
                // A NULL coordinate is kept as null instead of being read as a number.
                destination.setDestinationLatitude(cursor.isNull(latitudeColumn) ? null : Double.valueOf(cursor.getDouble(latitudeColumn)));
                destination.setDestinationLongitude(cursor.isNull(longitudeColumn) ? null : Double.valueOf(cursor.getDouble(longitudeColumn)));
                destination.setDestinationGroupEnum(cursor.getInt(groupColumn));
                destination.setTimeMillisec(cursor.getLong(timeColumn));
                list.add(destination);
            }
        } finally {
            cursor.close();
            query.release();
        }
        // An empty table gives an empty list, never null.
        callback.invoke(list);
        return Unit.INSTANCE;
    }

    public AllDestinationsQuery(DestinationRepository repository, kotlin.jvm.functions.Function1 callback) {
        super(1);
        this.repository = repository;
        this.callback = callback;
    }
}
