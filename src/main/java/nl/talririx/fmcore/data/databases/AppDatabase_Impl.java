package nl.talririx.fmcore.data.databases;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import m1.v.f;
import m1.v.h_2;
import m1.v.i;
import m1.v.n.c;

/**
 * Sets up and checks the single table hmp_client for this database.
 */
public final class AppDatabase_Impl extends AppDatabase {
    @Override
    public f d() {
        // Only hmp_client is passed along; there are no shadow tables or views, so both maps stay
        // empty.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        return new f(this, shadowTablesMap, viewTables, "hmp_client");
    }

    @Override
    public m1.x.a.c a(m1.v.a configuration) {
        m1.v.i openHelper = new m1.v.i(configuration, new m1.v.i.a(1) {
            // IF NOT EXISTS lets this run against a file that already has the tables, and it
            // leaves their rows alone.
            @Override
            public void a(m1.x.a.b db) {
                ((m1.x.a.f.a) db).a.execSQL("CREATE TABLE IF NOT EXISTS `hmp_client` (`HmpID` INTEGER PRIMARY KEY AUTOINCREMENT, `hmp` REAL, `weg` TEXT, `baan` TEXT, `letter` TEXT, `baan_letter` TEXT, `maxsnelheid_overdag` INTEGER, `maxsnelheid_snachts` INTEGER, `maxsnelheid_variabel` INTEGER, `latitude` REAL, `longitude` REAL, `geohash` TEXT, `bearing1` INTEGER, `bearing2` INTEGER)");
                m1.x.a.f.a frameworkDb = (m1.x.a.f.a) db;
                frameworkDb.a.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The hash stored under fixed id 42 must equal the first hash literal given to the
                // helper below, so change both together.
                frameworkDb.a.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12cd2ad9187285372718c7f9cf45f29e')");
            }

            // The table is dropped before any entry of g is notified; a null g skips the
            // notification loop.
            @Override
            public void b(m1.x.a.b db) {
                ((m1.x.a.f.a) db).a.execSQL("DROP TABLE IF EXISTS `hmp_client`");
                if (AppDatabase_Impl.this.g != null) {
                    int size = AppDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.g.get(i).b();
                    }
                }
            }

            @Override
            public void c(m1.x.a.b db) {
                if (AppDatabase_Impl.this.g != null) {
                    int size = AppDatabase_Impl.this.g.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.g.get(i).a();
                    }
                }
            }

            // a_4 and d are updated with db before any entry of g is notified, so those entries
            // already see the open db.
            @Override
            public void d(m1.x.a.b db) {
                AppDatabase_Impl.this.a_4 = db;
                AppDatabase_Impl.this.d.a(db);
                List<h_2.b> list = AppDatabase_Impl.this.g;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.g.get(i).c();
                    }
                }
            }

            @Override
            public void f(m1.x.a.b db) {
                m1.v.n.b.a(db);
            }

            // Each column here must mirror the CREATE TABLE in a(). A column added to one but not
            // the other makes expected and existing differ, and this then returns false.
            @Override
            public m1.v.i.b g(m1.x.a.b db) {
                // Capacity 14 matches the fourteen columns put below.
                HashMap<String, c.a> columns = new HashMap<>(14);
                columns.put("HmpID", new c.a("HmpID", "INTEGER", false, 1, null, 1));
                columns.put("hmp", new c.a("hmp", "REAL", false, 0, null, 1));
                columns.put("weg", new c.a("weg", "TEXT", false, 0, null, 1));
                columns.put("baan", new c.a("baan", "TEXT", false, 0, null, 1));
                columns.put("letter", new c.a("letter", "TEXT", false, 0, null, 1));
                columns.put("baan_letter", new c.a("baan_letter", "TEXT", false, 0, null, 1));
                columns.put("maxsnelheid_overdag", new c.a("maxsnelheid_overdag", "INTEGER", false, 0, null, 1));
                columns.put("maxsnelheid_snachts", new c.a("maxsnelheid_snachts", "INTEGER", false, 0, null, 1));
                columns.put("maxsnelheid_variabel", new c.a("maxsnelheid_variabel", "INTEGER", false, 0, null, 1));
                columns.put("latitude", new c.a("latitude", "REAL", false, 0, null, 1));
                columns.put("longitude", new c.a("longitude", "REAL", false, 0, null, 1));
                columns.put("geohash", new c.a("geohash", "TEXT", false, 0, null, 1));
                columns.put("bearing1", new c.a("bearing1", "INTEGER", false, 0, null, 1));
                columns.put("bearing2", new c.a("bearing2", "INTEGER", false, 0, null, 1));
                HashSet<c.b> foreignKeys = new HashSet<>(0);
                HashSet<c.d> indices = new HashSet<>(0);
                c expected = new c("hmp_client", columns, foreignKeys, indices);
                c existing = c.a(db, "hmp_client");
                if (!expected.equals(existing)) {
                    return new m1.v.i.b(false, "hmp_client(nl.talririx.fmcore.service.roadinfo.model.Hmp).\n Expected:\n" + expected + "\n Found:\n" + existing);
                }
                return new m1.v.i.b(true, null);
            }

            @Override
            public void e(m1.x.a.b db) {
            }
        }, "12cd2ad9187285372718c7f9cf45f29e", "52ca06bba3c8bad69e3e6b1461a45701");
        Context context = configuration.b;
        String name = configuration.c;
        // Without a context no helper is built and an IllegalArgumentException is thrown.
        if (context != null) {
            return configuration.a.a(new m1.x.a.c.b(context, name, openHelper));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
}
