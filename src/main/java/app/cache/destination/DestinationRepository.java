package app.cache.destination;

import android.content.Context;
import android.database.Cursor;
import android.preference.PreferenceManager;

import app.cache.destination.dao.BaseDao;
import app.cache.destination.dao.DestinationDao;

import m1.v.j;
import m1.x.a.f.f;

import nl.talririx.fmcore.data.databases.DestinationDatabase;
import nl.talririx.fmcore.models.data.destinations.Destination;

import s0.g;
import s0.o;
import s0.v.b.l;
import s0.v.c.k;

@g(d1 = "\0^\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u0007\u0018\0 -2\u00020\u0001:\u0001-B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u0014J\u0006\u0010\u0015\u001a\u00020\u0012J$\u0010\u0016\u001a\u00020\u00122\u0006\u0010\u0017\u001a\u00020\u00182\u0014\u0010\u0019\u001a\u0010\u0012\u0006\u0012\u0004\u0018\u00010\u0014\u0012\u0004\u0012\u00020\u00120\u001aJ\u0012\u0010\u001b\u001a\u0004\u0018\u00010\u00142\u0006\u0010\u0017\u001a\u00020\u0018H\u0007J$\u0010\u001c\u001a\u00020\u00122\u0006\u0010\u001d\u001a\u00020\u001e2\u0014\u0010\u0019\u001a\u0010\u0012\u0006\u0012\u0004\u0018\u00010\u0014\u0012\u0004\u0012\u00020\u00120\u001aJ$\u0010\u001f\u001a\u00020\u00122\u0006\u0010 \u001a\u00020!2\u0014\u0010\u0019\u001a\u0010\u0012\u0006\u0012\u0004\u0018\u00010\u0014\u0012\u0004\u0012\u00020\u00120\u001aJ\u0012\u0010\"\u001a\u0004\u0018\u00010\u00142\u0006\u0010#\u001a\u00020$H\u0002J\u0012\u0010%\u001a\u0004\u0018\u00010\u00142\u0006\u0010 \u001a\u00020!H\u0007J*\u0010&\u001a\u00020\u00122\u0006\u0010\u0017\u001a\u00020\u00182\u001a\u0010\u0019\u001a\u0016\u0012\f\u0012\n\u0012\u0004\u0012\u00020\u0014\u0018\u00010'\u0012\u0004\u0012\u00020\u00120\u001aJ\"\u0010(\u001a\u00020\u00122\u001a\u0010\u0019\u001a\u0016\u0012\f\u0012\n\u0012\u0004\u0012\u00020\u0014\u0018\u00010'\u0012\u0004\u0012\u00020\u00120\u001aJ\u0010\u0010)\u001a\n\u0012\u0004\u0012\u00020\u0014\u0018\u00010'H\u0007J\"\u0010*\u001a\u00020\u00122\u001a\u0010\u0019\u001a\u0016\u0012\f\u0012\n\u0012\u0004\u0012\u00020\u0014\u0018\u00010'\u0012\u0004\u0012\u00020\u00120\u001aJ\u0010\u0010+\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u0014H\u0002J\u000e\u0010,\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u0014R\u001a\u0010\u0005\u001a\u00020\u0006X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u001a\u0010\u000b\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010\u00a8\u0006.", d2 = {"Lnl/talririx/fmcore/data/databases/DestinationRepository;",
        "", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "destinationDao",
        "Lnl/talririx/fmcore/data/databases/dao/DestinationDao;", "getDestinationDao",
        "()Lnl/talririx/fmcore/data/databases/dao/DestinationDao;", "setDestinationDao",
        "(Lnl/talririx/fmcore/data/databases/dao/DestinationDao;)V", "preferences",
        "Landroid/content/SharedPreferences;", "getPreferences", "()Landroid/content/SharedPreferences;",
        "setPreferences", "(Landroid/content/SharedPreferences;)V", "delete", "", "destination",
        "Lnl/talririx/fmcore/models/data/destinations/Destination;", "deleteAllRecent",
        "findDestinationByDestinationGroup", "destinationGroup", "", "callback", "Lkotlin/Function1;",
        "findDestinationByDestinationGroupOnUiThread", "findDestinationByID", "destinationID", "",
        "findDestinationByLocation", "location", "Landroid/location/Location;", "findDestinationByLocationName",
        "locationName", "", "findDestinationByLocationOnUiThread", "findDestinationsByDestinationGroup", "",
        "getAllRecentDestinations", "getAllRecentDestinationsRunOnUiThread", "getRecentDestinations", "insert",
        "update", "Companion", "fmcore_release"}, mv = {1, 1, 16})
public final class DestinationRepository {
    public BaseDao destinationDao;

    public DestinationRepository(Context context) {
        if (context == null) {
            k.a("context");
            throw null;
        }
        DestinationDatabase database = DestinationDatabase.getInstance(context);
        if (database != null) {
            this.destinationDao = database.destinationDao();
        }
        k.a(PreferenceManager.getDefaultSharedPreferences(context),
                "PreferenceManager.getDef\u2026haredPreferences(context)");
    }

    public final BaseDao getDestinationDao() {
        BaseDao baseDao = this.destinationDao;
        if (baseDao == null) {
            k.b("destinationDao");
            throw null;
        }
        return baseDao;
    }

    public final void findDestinationByDestinationGroup(int destinationGroup, l<? super Destination, o> callback) {
        if (callback == null) {
            k.a("callback");
            throw null;
        }
        final class FindByGroupTask extends s0.v.c.l implements l<x1.d.a.a<DestinationRepository>, o> {
            @Override
            public o invoke(x1.d.a.a<DestinationRepository> receiver) {
                if (receiver == null) {
                    k.a("$receiver");
                    throw null;
                }
                l resultCallback = callback;
                BaseDao baseDao = DestinationRepository.this.getDestinationDao();
                int group = destinationGroup;
                resultCallback.invoke(((DestinationDao) baseDao).getLatestByGroup(group));
                return o.a;
            }

            public FindByGroupTask() {
                super(1);
            }
        }
        x1.d.a.b.a(this, null, new FindByGroupTask(), 1);
    }

    public final void findDestinationByID(long destinationID, l<? super Destination, o> callback) {
        if (callback == null) {
            k.a("callback");
            throw null;
        }
        final class FindByIdTask extends s0.v.c.l implements l<x1.d.a.a<DestinationRepository>, o> {
            @Override
            public o invoke(x1.d.a.a<DestinationRepository> receiver) {
                Double longitude = null;
                Object result = null;
                if (receiver == null) {
                    k.a("$receiver");
                    throw null;
                }
                l resultCallback = callback;
                BaseDao baseDao = DestinationRepository.this.getDestinationDao();
                long id = destinationID;
                DestinationDao dao = (DestinationDao) baseDao;
                if (dao == null) {
                    throw null;
                }
                j query = j.a("SELECT * FROM destinations WHERE destinationID = ?", 1);
                query.bindLong(1, id);
                dao.database.b();
                Cursor cursor = m1.v.n.b.a(dao.database, query, false, null);
                try {
                    int idColumn = l1.a.b.a.g.j.a(cursor, "destinationID");
                    int nameColumn = l1.a.b.a.g.j.a(cursor, "locationName");
                    int latitudeColumn = l1.a.b.a.g.j.a(cursor, "destinationLatitude");
                    int longitudeColumn = l1.a.b.a.g.j.a(cursor, "estinationLongitude");
                    int groupColumn = l1.a.b.a.g.j.a(cursor, "destinationGroupEnum");
                    int timeColumn = l1.a.b.a.g.j.a(cursor, "timeMillisec");
                    if (cursor.moveToFirst()) {
                        Destination destination = new Destination();
                        destination.setDestinationID(cursor.getLong(idColumn));
                        destination.setLocationName(cursor.getString(nameColumn));
                        destination.setDestinationLatitude(cursor.isNull(latitudeColumn) ? null
                                : Double.valueOf(cursor.getDouble(latitudeColumn)));
                        if (!cursor.isNull(longitudeColumn)) {
                            longitude = cursor.getDouble(longitudeColumn);
                            result = longitude;
                        }
                        destination.setDestinationLongitude(longitude);
                        destination.setDestinationGroupEnum(cursor.getInt(groupColumn));
                        destination.setTimeMillisec(cursor.getLong(timeColumn));
                        result = destination;
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                resultCallback.invoke(result);
                return o.a;
            }

            public FindByIdTask() {
                super(1);
            }
        }
        x1.d.a.b.a(this, null, new FindByIdTask(), 1);
    }

    public final void save(Destination destination) {
        if (destination == null) {
            k.a("destination");
            throw null;
        }
        // reuses the ID of a stored destination with the same location name, updates it and inserts it when no row was updated
        final class SaveTask extends s0.v.c.l implements l<x1.d.a.a<DestinationRepository>, o> {
            @Override
            public o invoke(x1.d.a.a<DestinationRepository> receiver) {
                Double longitude = null;
                Destination existing = null;
                if (receiver == null) {
                    k.a("$receiver");
                    throw null;
                }
                Destination target = destination;
                DestinationRepository repository = DestinationRepository.this;
                String locationName = target.getLocationName();
                BaseDao baseDao = repository.destinationDao;
                if (baseDao == null) {
                    k.b("destinationDao");
                    throw null;
                }
                DestinationDao dao = (DestinationDao) baseDao;
                j query = j.a("SELECT * FROM destinations WHERE locationName = ?", 1);
                if (locationName == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, locationName);
                }
                dao.database.b();
                Cursor cursor = m1.v.n.b.a(dao.database, query, false, null);
                try {
                    int idColumn = l1.a.b.a.g.j.a(cursor, "destinationID");
                    int nameColumn = l1.a.b.a.g.j.a(cursor, "locationName");
                    int latitudeColumn = l1.a.b.a.g.j.a(cursor, "destinationLatitude");
                    int longitudeColumn = l1.a.b.a.g.j.a(cursor, "estinationLongitude");
                    int groupColumn = l1.a.b.a.g.j.a(cursor, "destinationGroupEnum");
                    int timeColumn = l1.a.b.a.g.j.a(cursor, "timeMillisec");
                    if (cursor.moveToFirst()) {
                        existing = new Destination();
                        existing.setDestinationID(cursor.getLong(idColumn));
                        existing.setLocationName(cursor.getString(nameColumn));
                        existing.setDestinationLatitude(cursor.isNull(latitudeColumn) ? null
                                : Double.valueOf(cursor.getDouble(latitudeColumn)));
                        existing.setDestinationLongitude(!cursor.isNull(longitudeColumn)
                                ? Double.valueOf(cursor.getDouble(longitudeColumn)) : longitude);
                        existing.setDestinationGroupEnum(cursor.getInt(groupColumn));
                        existing.setTimeMillisec(cursor.getLong(timeColumn));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                target.setDestinationID(existing != null ? existing.getDestinationID() : 0L);
                destination.setTimeMillisec(System.currentTimeMillis());
                BaseDao updateBaseDao = DestinationRepository.this.getDestinationDao();
                Destination toUpdate = destination;
                DestinationDao updateDao = (DestinationDao) updateBaseDao;
                updateDao.database.b();
                updateDao.database.c();
                int updatedRows;
                try {
                    m1.v.b updateAdapter = updateDao.updateAdapter;
                    f statement = updateAdapter.a();
                    int changed;
                    try {
                        updateAdapter.a(statement, toUpdate);
                        changed = statement.a();
                    } catch (Throwable e) {
                        updateAdapter.a(statement);
                        throw e;
                    }
                    if (statement == updateAdapter.c) {
                        updateAdapter.a.set(false);
                    }
                    updatedRows = changed + 0;
                    updateDao.database.h();
                } finally {
                    updateDao.database.e();
                }
                if (updatedRows == 0) {
                    BaseDao insertBaseDao = DestinationRepository.this.getDestinationDao();
                    Destination toInsert = destination;
                    DestinationDao insertDao = (DestinationDao) insertBaseDao;
                    insertDao.database.b();
                    insertDao.database.c();
                    try {
                        m1.v.c insertionAdapter = insertDao.insertionAdapter;
                        f statement = insertionAdapter.a();
                        try {
                            insertionAdapter.a(statement, toInsert);
                            statement.b.executeInsert();
                        } catch (Throwable e) {
                            insertionAdapter.a(statement);
                            throw e;
                        }
                        if (statement == insertionAdapter.c) {
                            insertionAdapter.a.set(false);
                        }
                        insertDao.database.h();
                    } finally {
                        insertDao.database.e();
                    }
                }
                return o.a;
            }

            public SaveTask() {
                super(1);
            }
        }
        x1.d.a.b.a(this, null, new SaveTask(), 1);
    }
}
