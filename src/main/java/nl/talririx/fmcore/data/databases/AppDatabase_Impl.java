/*
 * Builds and manages a Room database with one table, hmp_client, whose rows belong to the Hmp
 * model named in the validation message. createOpenHelper wraps a RoomOpenHelper delegate in the
 * configured SQLite open-helper factory. That delegate creates or drops the table, passes
 * lifecycle events on to any registered callbacks, and on open stores the handle and starts
 * invalidation tracking. At validation time it compares the live table with a fixed column
 * description and rejects the schema on any difference. clearAllTables empties the table in one
 * transaction through the helper that createOpenHelper produced.
 */
package nl.talririx.fmcore.data.databases;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

public final class AppDatabase_Impl extends AppDatabase {
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views, so the
        // tracker watches only the one table.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "hmp_client");
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
        // The 1 passed to Delegate is the schema version that RoomOpenHelper compares with the
        // stored database version when it decides whether a migration must run.
        androidx.room.RoomOpenHelper openHelper = new androidx.room.RoomOpenHelper(configuration, new androidx.room.RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Every column here is nullable, HmpID included, which is why each
                // TableInfo.Column in onValidateSchema has notNull set to false.
                db.execSQL("CREATE TABLE IF NOT EXISTS `hmp_client` (`HmpID` INTEGER PRIMARY KEY AUTOINCREMENT, `hmp` REAL, `weg` TEXT, `baan` TEXT, `letter` TEXT, `baan_letter` TEXT, `maxsnelheid_overdag` INTEGER, `maxsnelheid_snachts` INTEGER, `maxsnelheid_variabel` INTEGER, `latitude` REAL, `longitude` REAL, `geohash` TEXT, `bearing1` INTEGER, `bearing2` INTEGER)");
                androidx.sqlite.db.SupportSQLiteDatabase frameworkDb = db;
                frameworkDb.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 stores the identity hash that RoomOpenHelper checks on open against the
                // first hash argument passed after the delegate. The two strings must stay
                // identical, or Room refuses to open the database.
                frameworkDb.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12cd2ad9187285372718c7f9cf45f29e')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // This runs during a destructive migration. Registered callbacks are notified only
                // after the table is gone.
                db.execSQL("DROP TABLE IF EXISTS `hmp_client`");
                // mCallbacks is null when no callbacks were registered, so each loop over it is
                // guarded.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // The handle is stored and the tracker initialised before any callback runs, so
                // onOpen callbacks find a ready database.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Removes Room's FTS content-sync triggers before migrating. This schema declares
                // no FTS tables.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(14);
                // The Column arguments are name, type, notNull, primary-key position, default
                // value and created-from. Position 1 marks HmpID as the single primary key, and
                // the other columns use 0 to mean they are not part of the key.
                columns.put("HmpID", new TableInfo.Column("HmpID", "INTEGER", false, 1, null, 1));
                columns.put("hmp", new TableInfo.Column("hmp", "REAL", false, 0, null, 1));
                columns.put("weg", new TableInfo.Column("weg", "TEXT", false, 0, null, 1));
                columns.put("baan", new TableInfo.Column("baan", "TEXT", false, 0, null, 1));
                columns.put("letter", new TableInfo.Column("letter", "TEXT", false, 0, null, 1));
                columns.put("baan_letter", new TableInfo.Column("baan_letter", "TEXT", false, 0, null, 1));
                columns.put("maxsnelheid_overdag", new TableInfo.Column("maxsnelheid_overdag", "INTEGER", false, 0, null, 1));
                columns.put("maxsnelheid_snachts", new TableInfo.Column("maxsnelheid_snachts", "INTEGER", false, 0, null, 1));
                columns.put("maxsnelheid_variabel", new TableInfo.Column("maxsnelheid_variabel", "INTEGER", false, 0, null, 1));
                columns.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
                columns.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
                columns.put("geohash", new TableInfo.Column("geohash", "TEXT", false, 0, null, 1));
                columns.put("bearing1", new TableInfo.Column("bearing1", "INTEGER", false, 0, null, 1));
                columns.put("bearing2", new TableInfo.Column("bearing2", "INTEGER", false, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                TableInfo expected = new TableInfo("hmp_client", columns, foreignKeys, indices);
                // TableInfo.read inspects the table as it actually exists on disk. equals then
                // compares columns, types, nullability, key positions, foreign keys and indices,
                // so a change to the CREATE statement without a matching change here makes
                // validation fail.
                TableInfo existing = TableInfo.read(db, "hmp_client");
                if (!expected.equals(existing)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(false, "hmp_client(nl.talririx.fmcore.service.roadinfo.model.Hmp).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            }
        }, "12cd2ad9187285372718c7f9cf45f29e", "52ca06bba3c8bad69e3e6b1461a45701");
        Context context = configuration.context;
        String name = configuration.name;
        // A null context is rejected, but a null name is passed on unchanged, which gives an
        // in-memory database.
        if (context != null) {
            return configuration.sqliteOpenHelperFactory.create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build());
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public void clearAllTables() {
        // Getting the writable database first may create or migrate it before the delete runs.
        androidx.sqlite.db.SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `hmp_client`");
            // If execSQL throws, this line is skipped, so endTransaction in the finally block
            // rolls the delete back instead of committing it.
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
