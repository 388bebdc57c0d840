package app.cache.destination;

import android.content.Context;
import android.database.Cursor;
import android.preference.PreferenceManager;

import app.cache.destination.dao.BaseDao;
import app.cache.destination.dao.DestinationDao;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import nl.talririx.fmcore.data.databases.DestinationDatabase;
import nl.talririx.fmcore.models.data.destinations.Destination;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = "\0^\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010 \n\u0002\b\u0007\u0018\0 -2\u00020\u0001:\u0001-B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u0014J\u0006\u0010\u0015\u001a\u00020\u0012J$\u0010\u0016\u001a\u00020\u00122\u0006\u0010\u0017\u001a\u00020\u00182\u0014\u0010\u0019\u001a\u0010\u0012\u0006\u0012\u0004\u0018\u00010\u0014\u0012\u0004\u0012\u00020\u00120\u001aJ\u0012\u0010\u001b\u001a\u0004\u0018\u00010\u00142\u0006\u0010\u0017\u001a\u00020\u0018H\u0007J$\u0010\u001c\u001a\u00020\u00122\u0006\u0010\u001d\u001a\u00020\u001e2\u0014\u0010\u0019\u001a\u0010\u0012\u0006\u0012\u0004\u0018\u00010\u0014\u0012\u0004\u0012\u00020\u00120\u001aJ$\u0010\u001f\u001a\u00020\u00122\u0006\u0010 \u001a\u00020!2\u0014\u0010\u0019\u001a\u0010\u0012\u0006\u0012\u0004\u0018\u00010\u0014\u0012\u0004\u0012\u00020\u00120\u001aJ\u0012\u0010\"\u001a\u0004\u0018\u00010\u00142\u0006\u0010#\u001a\u00020$H\u0002J\u0012\u0010%\u001a\u0004\u0018\u00010\u00142\u0006\u0010 \u001a\u00020!H\u0007J*\u0010&\u001a\u00020\u00122\u0006\u0010\u0017\u001a\u00020\u00182\u001a\u0010\u0019\u001a\u0016\u0012\f\u0012\n\u0012\u0004\u0012\u00020\u0014\u0018\u00010'\u0012\u0004\u0012\u00020\u00120\u001aJ\"\u0010(\u001a\u00020\u00122\u001a\u0010\u0019\u001a\u0016\u0012\f\u0012\n\u0012\u0004\u0012\u00020\u0014\u0018\u00010'\u0012\u0004\u0012\u00020\u00120\u001aJ\u0010\u0010)\u001a\n\u0012\u0004\u0012\u00020\u0014\u0018\u00010'H\u0007J\"\u0010*\u001a\u00020\u00122\u001a\u0010\u0019\u001a\u0016\u0012\f\u0012\n\u0012\u0004\u0012\u00020\u0014\u0018\u00010'\u0012\u0004\u0012\u00020\u00120\u001aJ\u0010\u0010+\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u0014H\u0002J\u000e\u0010,\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u0014R\u001a\u0010\u0005\u001a\u00020\u0006X\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0007\u0010\b\"\u0004\b\t\u0010\nR\u001a\u0010\u000b\u001a\u00020\fX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010\u00a8\u0006.", d2 = {"Lnl/talririx/fmcore/data/databases/DestinationRepository;",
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
    private final Context context;

    public DestinationRepository(Context context) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.context = context.getApplicationContext();
        DestinationDatabase database = DestinationDatabase.getInstance(context);
        if (database != null) {
            this.destinationDao = database.getDestinationDao();
        }
        Intrinsics.checkExpressionValueIsNotNull(PreferenceManager.getDefaultSharedPreferences(context),
                "PreferenceManager.getDef\u2026haredPreferences(context)");
    }

    public final BaseDao getDestinationDao() {
        BaseDao baseDao = this.destinationDao;
        if (baseDao == null) {
            Intrinsics.throwUninitializedPropertyAccessException("destinationDao");
            throw null;
        }
        return baseDao;
    }

    public final void findDestinationByDestinationGroup(int destinationGroup, Function1<? super Destination, Unit> callback) {
        if (callback == null) {
            Intrinsics.checkNotNullParameter(null, "callback");
            throw null;
        }
        final class FindByGroupTask extends kotlin.jvm.internal.Lambda<Unit> implements Function1<org.jetbrains.anko.AnkoAsyncContext<DestinationRepository>, Unit> {
            @Override
            public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<DestinationRepository> receiver) {
                if (receiver == null) {
                    Intrinsics.checkNotNullParameter(null, "$receiver");
                    throw null;
                }
                Function1 resultCallback = callback;
                BaseDao baseDao = DestinationRepository.this.getDestinationDao();
                int group = destinationGroup;
                resultCallback.invoke(((DestinationDao) baseDao).getLatestByGroup(group));
                return Unit.INSTANCE;
            }

            public FindByGroupTask() {
                super(1);
            }
        }
        org.jetbrains.anko.AsyncKt.doAsync(this,  null,  new FindByGroupTask());
    }

    public final void findDestinationByID(long destinationID, Function1<? super Destination, Unit> callback) {
        if (callback == null) {
            Intrinsics.checkNotNullParameter(null, "callback");
            throw null;
        }
        final class FindByIdTask extends kotlin.jvm.internal.Lambda<Unit> implements Function1<org.jetbrains.anko.AnkoAsyncContext<DestinationRepository>, Unit> {
            @Override
            public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<DestinationRepository> receiver) {
                Double longitude = null;
                Object result = null;
                if (receiver == null) {
                    Intrinsics.checkNotNullParameter(null, "$receiver");
                    throw null;
                }
                Function1 resultCallback = callback;
                BaseDao baseDao = DestinationRepository.this.getDestinationDao();
                long id = destinationID;
                DestinationDao dao = (DestinationDao) baseDao;
                if (dao == null) {
                    throw null;
                }
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM destinations WHERE destinationID = ?", 1);
                query.bindLong(1, id);
                dao.database.assertNotMainThread();
                Cursor cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
                try {
                    int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "destinationID");
                    int nameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
                    int latitudeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "destinationLatitude");
                    int longitudeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "estinationLongitude");
                    int groupColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "destinationGroupEnum");
                    int timeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timeMillisec");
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
                return Unit.INSTANCE;
            }

            public FindByIdTask() {
                super(1);
            }
        }
        org.jetbrains.anko.AsyncKt.doAsync(this,  null,  new FindByIdTask());
    }

    public final void save(Destination destination) {
        if (destination == null) {
            Intrinsics.checkNotNullParameter(null, "destination");
            throw null;
        }
        // reuses the ID of a stored destination with the same location name, updates it and inserts it when no row was updated
        final class SaveTask extends kotlin.jvm.internal.Lambda<Unit> implements Function1<org.jetbrains.anko.AnkoAsyncContext<DestinationRepository>, Unit> {
            @Override
            public Unit invoke(org.jetbrains.anko.AnkoAsyncContext<DestinationRepository> receiver) {
                Double longitude = null;
                Destination existing = null;
                if (receiver == null) {
                    Intrinsics.checkNotNullParameter(null, "$receiver");
                    throw null;
                }
                Destination target = destination;
                DestinationRepository repository = DestinationRepository.this;
                String locationName = target.getLocationName();
                BaseDao baseDao = repository.destinationDao;
                if (baseDao == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("destinationDao");
                    throw null;
                }
                DestinationDao dao = (DestinationDao) baseDao;
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM destinations WHERE locationName = ?", 1);
                if (locationName == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, locationName);
                }
                dao.database.assertNotMainThread();
                dao.database.beginTransaction();
                try {
                Cursor cursor = androidx.room.util.DBUtil.query(dao.database, query, false, null);
                try {
                    int idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "destinationID");
                    int nameColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "locationName");
                    int latitudeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "destinationLatitude");
                    int longitudeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "estinationLongitude");
                    int groupColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "destinationGroupEnum");
                    int timeColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "timeMillisec");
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
                updateDao.database.assertNotMainThread();
                updateDao.database.beginTransaction();
                int updatedRows;
                try {
                    androidx.room.EntityDeletionOrUpdateAdapter updateAdapter = updateDao.updateAdapter;
                    int changed = updateAdapter.handle(toUpdate);
                    updatedRows = changed + 0;
                    updateDao.database.setTransactionSuccessful();
                } finally {
                    updateDao.database.endTransaction();
                }
                if (updatedRows == 0) {
                    BaseDao insertBaseDao = DestinationRepository.this.getDestinationDao();
                    Destination toInsert = destination;
                    DestinationDao insertDao = (DestinationDao) insertBaseDao;
                    insertDao.database.assertNotMainThread();
                    insertDao.database.beginTransaction();
                    try {
                        androidx.room.EntityInsertionAdapter insertionAdapter = insertDao.insertionAdapter;
                        insertionAdapter.insert(toInsert);
                        insertDao.database.setTransactionSuccessful();
                    } finally {
                        insertDao.database.endTransaction();
                    }
                }
                dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
                // Once stored, a place that got the home or work group shows in the widgets and shortcuts.
                if (destination.isHomeOrWorkDestination()) {
                    app.alerts.ColorUtils.updateDestination(context, destination);
                }
                return Unit.INSTANCE;
            }

            public SaveTask() {
                super(1);
            }
        }
        org.jetbrains.anko.AsyncKt.doAsync(this,  null,  new SaveTask());
    }

    /** Stores the destination's changed name or group in its row (the row of its ID). */
    public final void update(Destination destination) {
        write(((DestinationDao) getDestinationDao()).updateAdapter, destination);
    }

    /** Deletes the destination's row (the row of its ID). */
    public final void delete(Destination destination) {
        write(((DestinationDao) getDestinationDao()).deletionAdapter, destination);
    }

    private void write(androidx.room.EntityDeletionOrUpdateAdapter<Destination> adapter, Destination destination) {
        org.jetbrains.anko.AsyncKt.doAsync(this, null, receiver -> {
            androidx.room.RoomDatabase database = ((DestinationDao) getDestinationDao()).database;
            database.beginTransaction();
            try {
                adapter.handle(destination);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            // Once stored, the widgets and shortcuts drop a place that is no longer home or work.
            app.alerts.ColorUtils.updateDestination(context, destination);
            return Unit.INSTANCE;
        });
    }
}
