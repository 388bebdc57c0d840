package nl.talririx.fmcore.data.databases;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.cache.destination.dao.BaseDao;
import app.cache.destination.dao.DestinationDao;

import m1.v.f;
import m1.v.h_2;
import m1.v.i;
import m1.v.n.c;

/**
 * Sets up and checks the destinations table and hands out a lazily built DAO.
 */
public final class DestinationDatabase_Impl extends DestinationDatabase {
    /**
     * volatile so that a DAO assigned under the lock is seen fully built by threads that read it
     * without the lock.
     */
    public volatile BaseDao destinationDao;

    @Override
    public m1.x.a.c a(m1.v.a configuration) {
        i openHelper = new i(configuration, new i.a(2) {
            @Override
            public void a(m1.x.a.b db) {
                ((m1.x.a.f.a) db).a.execSQL("CREATE TABLE IF NOT EXISTS `destinations` (`destinationID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationName` TEXT NOT NULL, `destinationLatitude` REAL, `estinationLongitude` REAL, `destinationGroupEnum` INTEGER NOT NULL, `timeMillisec` INTEGER NOT NULL)");
                m1.x.a.f.a frameworkDb = (m1.x.a.f.a) db;
                frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash stored under id 42 must equal the first hash literal passed below, so
                // change both together.
                frameworkDb.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c80d193bb5f2fb8b512a776338607438')");
            }

            // Drops destinations before notifying each entry of g; a null g skips the loop.
            @Override
            public void b(m1.x.a.b db) {
                ((m1.x.a.f.a) db).a.execSQL("DROP TABLE IF EXISTS `destinations`");
                if (DestinationDatabase_Impl.this.g != null) {
                    int size = DestinationDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        DestinationDatabase_Impl.this.g.get(i).b();
                    }
                }
            }

            @Override
            public void c(m1.x.a.b db) {
                if (DestinationDatabase_Impl.this.g != null) {
                    int size = DestinationDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        DestinationDatabase_Impl.this.g.get(i).a();
                    }
                }
            }

            @Override
            public void d(m1.x.a.b db) {
                // a_4 and d get db before the entries of g are notified with c().
                DestinationDatabase_Impl database = DestinationDatabase_Impl.this;
                database.a_4 = db;
                database.d.a(db);
                List<h_2.b> list = DestinationDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        DestinationDatabase_Impl.this.g.get(i).c();
                    }
                }
            }

            @Override
            public void f(m1.x.a.b db) {
                m1.v.n.b.a(db);
            }

            // The expected layout must mirror the CREATE TABLE in a(), including the column name
            // estinationLongitude as written there; any difference returns false.
            @Override
            public i.b g(m1.x.a.b db) {
                HashMap<String, c.a> columns = new HashMap<>(6);
                // The third argument is true exactly for the columns declared NOT NULL in a().
                columns.put("destinationID", new c.a("destinationID", "INTEGER", true, 1, null, 1));
                columns.put("locationName", new c.a("locationName", "TEXT", true, 0, null, 1));
                columns.put("destinationLatitude", new c.a("destinationLatitude", "REAL", false, 0, null, 1));
                columns.put("estinationLongitude", new c.a("estinationLongitude", "REAL", false, 0, null, 1));
                columns.put("destinationGroupEnum", new c.a("destinationGroupEnum", "INTEGER", true, 0, null, 1));
                columns.put("timeMillisec", new c.a("timeMillisec", "INTEGER", true, 0, null, 1));
                HashSet<c.b> foreignKeys = new HashSet<>(0);
                HashSet<c.d> indices = new HashSet<>(0);
                c expected = new c("destinations", columns, foreignKeys, indices);
                c existing = c.a(db, "destinations");
                if (!expected.equals(existing)) {
                    return new i.b(false, "destinations(nl.talririx.fmcore.models.data.destinations.Destination).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new i.b(true, null);
            }

            @Override
            public void e(m1.x.a.b db) {
            }
        }, "c80d193bb5f2fb8b512a776338607438", "71956e711e03f7e2c31fc456735ab069");
        Context context = configuration.b;
        String name = configuration.c;
        // A null context throws IllegalArgumentException instead of building the helper.
        if (context != null) {
            return configuration.a.a(new m1.x.a.c.b(context, name, openHelper));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public f d() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new f(this, shadowTablesMap, viewTables, "destinations");
    }

    /**
     * Double-checked: the unlocked read serves later calls, and the locked recheck ensures racing
     * threads create only one DestinationDao.
     */
    @Override
    public BaseDao getDestinationDao() {
        if (this.destinationDao != null) {
            return this.destinationDao;
        }
        synchronized (this) {
            if (this.destinationDao == null) {
                this.destinationDao = new DestinationDao(this);
            }
        }
        return this.destinationDao;
    }
}
