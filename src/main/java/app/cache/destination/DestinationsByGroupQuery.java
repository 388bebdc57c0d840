package app.cache.destination;

import android.database.Cursor;

import java.util.ArrayList;

import app.cache.destination.dao.BaseDao;
import app.cache.destination.dao.DestinationDao;

import m1.v.j;

import nl.talririx.fmcore.models.data.destinations.Destination;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;

/**
 * Loads every destination of one group, newest first, and passes the list to the callback.
 */
public final class DestinationsByGroupQuery extends l implements s0.v.b.l<x1.d.a.a<DestinationRepository>, o> {
    public final DestinationRepository repository;
    public final s0.v.b.l callback;
    public final int destinationGroup;

    @Override
    public o invoke(x1.d.a.a<DestinationRepository> receiver) {
        if (receiver == null) {
            k.a("$receiver");
            throw null;
        }
        s0.v.b.l callback = this.callback;
        BaseDao baseDao = repository.getDestinationDao();
        int group = destinationGroup;
        DestinationDao dao = (DestinationDao) baseDao;
        if (dao == null) {
            throw null;
        }
        // An unmatched group gives an empty list, never null, and the callback is still invoked.
        j query = j.a("SELECT * FROM destinations WHERE destinationGroupEnum = ? ORDER BY timeMillisec DESC", 1);
        query.bindLong(1, group);
        dao.database.b();
        Cursor cursor = m1.v.n.b.a(dao.database, query, false, null);
        ArrayList list;
        try {
            int idColumn = l1.a.b.a.g.j.a(cursor, "destinationID");
            int nameColumn = l1.a.b.a.g.j.a(cursor, "locationName");
            int latitudeColumn = l1.a.b.a.g.j.a(cursor, "destinationLatitude");
            int longitudeColumn = l1.a.b.a.g.j.a(cursor, "estinationLongitude");
            int groupColumn = l1.a.b.a.g.j.a(cursor, "destinationGroupEnum");
            int timeColumn = l1.a.b.a.g.j.a(cursor, "timeMillisec");
            // Row count only presizes the list.
            list = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so the loop reads every row.
            while (cursor.moveToNext()) {
                Destination destination = new Destination();
                destination.setDestinationID(cursor.getLong(idColumn));
                destination.setLocationName(cursor.getString(nameColumn));
                // NULL coordinates stay null rather than being read as a number.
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
        // Runs only after the cursor is closed.
        callback.invoke(list);
        return o.a;
    }

    public DestinationsByGroupQuery(DestinationRepository repository, s0.v.b.l callback, int destinationGroup) {
        super(1);
        this.repository = repository;
        this.callback = callback;
        this.destinationGroup = destinationGroup;
    }
}
