/*
 * Builds and manages a Room database with one table, destinations, mapped to the Destination model
 * named in the validation message, at schema version 2. The RoomOpenHelper delegate creates,
 * drops, validates and opens the table and forwards each lifecycle event to registered callbacks.
 * The same delegate records the open handle for the invalidation tracker, which watches only this
 * table. The DAO is created lazily, at most once per database instance, and shares this instance
 * for its queries. clearAllTables deletes every row inside one transaction.
 */
package nl.talririx.fmcore.data.databases;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.cache.destination.dao.BaseDao;
import app.cache.destination.dao.DestinationDao;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

public final class DestinationDatabase_Impl extends DestinationDatabase {
    /**
     * The field is volatile so the unsynchronised first check in getDestinationDao sees a fully
     * constructed DAO published by another thread.
     */
    public volatile BaseDao destinationDao;

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // Version 2 is compared with the stored version on open, and a mismatch sends
        // RoomOpenHelper into migration handling.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Unlike hmp_client, this table has NOT NULL on the key, locationName,
                // destinationGroupEnum and timeMillisec. Those four get notNull set to true in
                // onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `destinations` (`destinationID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationName` TEXT NOT NULL, `destinationLatitude` REAL, `estinationLongitude` REAL, `destinationGroupEnum` INTEGER NOT NULL, `timeMillisec` INTEGER NOT NULL)");
                androidx.sqlite.db.SupportSQLiteDatabase frameworkDb = db;
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This identity hash must equal the first hash passed to RoomOpenHelper after the
                // delegate, or the open fails.
                frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c80d193bb5f2fb8b512a776338607438')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // The table is dropped before onDestructiveMigration callbacks run, so they see an
                // empty schema.
                db.execSQL("DROP TABLE IF EXISTS `destinations`");
                if (DestinationDatabase_Impl.this.mCallbacks != null) {
                    int size = DestinationDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        DestinationDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                if (DestinationDatabase_Impl.this.mCallbacks != null) {
                    int size = DestinationDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        DestinationDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                DestinationDatabase_Impl database = DestinationDatabase_Impl.this;
                // The handle is stored before the tracker is initialised, and both happen before
                // callbacks, matching the order in AppDatabase_Impl.
                database.mDatabase = db;
                database.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = DestinationDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DestinationDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Clears Room's FTS sync triggers before a migration. The destinations schema
                // declares none.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(6);
                columns.put("destinationID", new TableInfo.Column("destinationID", "INTEGER", true, 1, null, 1));
                columns.put("locationName", new TableInfo.Column("locationName", "TEXT", true, 0, null, 1));
                // The two coordinate columns are the only nullable ones. Column names here must
                // match the CREATE statement character for character, including
                // estinationLongitude, or the equality check fails.
                columns.put("destinationLatitude", new TableInfo.Column("destinationLatitude", "REAL", false, 0, null, 1));
                columns.put("estinationLongitude", new TableInfo.Column("estinationLongitude", "REAL", false, 0, null, 1));
                columns.put("destinationGroupEnum", new TableInfo.Column("destinationGroupEnum", "INTEGER", true, 0, null, 1));
                columns.put("timeMillisec", new TableInfo.Column("timeMillisec", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo expected = new TableInfo("destinations", columns, foreignKeys, indices);
                TableInfo existing = TableInfo.read(db, "destinations");
                // A table read from disk that differs from expected in any column attribute,
                // foreign key or index fails validation, and the message carries both
                // descriptions.
                if (!expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "destinations(nl.talririx.fmcore.models.data.destinations.Destination).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            }
        }, "c80d193bb5f2fb8b512a776338607438", "71956e711e03f7e2c31fc456735ab069");
        Context context = configuration.context;
        String name = configuration.name;
        if (context != null) {
            // Room's open helper is handed to the configured factory as the callback, so create,
            // upgrade and open events reach the delegate above.
            return configuration.sqliteOpenHelperFactory.create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public void clearAllTables() {
        androidx.sqlite.db.SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            // Every row is deleted inside one transaction, and an exception rolls the delete back
            // because setTransactionSuccessful is skipped.
            db.execSQL("DELETE FROM `destinations`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // With no shadow tables or views, only the destinations table is observed.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "destinations");
    }

    @Override
    public BaseDao getDestinationDao() {
        // This fast path returns the existing DAO without locking.
        if (this.destinationDao != null) {
            return this.destinationDao;
        }
        synchronized (this) {
            // The DAO is checked again under the lock so two racing threads cannot both build one.
            if (this.destinationDao == null) {
                this.destinationDao = new DestinationDao(this);
            }
        }
        return this.destinationDao;
    }
}
