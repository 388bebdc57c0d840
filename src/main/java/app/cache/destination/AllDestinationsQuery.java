package app.cache.destination;

import android.database.Cursor;

import java.util.ArrayList;

import app.cache.destination.dao.DestinationDao;

import m1.v.j;

import nl.talririx.fmcore.models.data.destinations.Destination;

import s0.o;
import s0.v.c.k;
import s0.v.c.l;

/**
 * Loads every destination of every group, newest first, and passes the list to the callback.
 */
public final class AllDestinationsQuery extends l implements s0.v.b.l<x1.d.a.a<DestinationRepository>, o> {
    public final DestinationRepository repository;
    public final s0.v.b.l callback;

    @Override
    public o invoke(x1.d.a.a<DestinationRepository> receiver) {
        if (receiver == null) {
            k.a("$receiver");
            throw null;
        }
        s0.v.b.l callback = this.callback;
        DestinationDao dao = (DestinationDao) repository.getDestinationDao();
        if (dao == null) {
            throw null;
        }
        // Zero bind arguments; the query has no placeholders.
        j query = j.a("SELECT * FROM destinations ORDER BY timeMillisec DESC", 0);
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
            // Row count only presizes the list; an empty table gives an empty list, not null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Destination destination = new Destination();
                destination.setDestinationID(cursor.getLong(idColumn));
                destination.setLocationName(cursor.getString(nameColumn));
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

    public AllDestinationsQuery(DestinationRepository repository, s0.v.b.l callback) {
        super(1);
        this.repository = repository;
        this.callback = callback;
    }
}
