package app.records;

import android.database.sqlite.SQLiteOpenHelper;

import h.a.c.k.welrenix.WelreNixUpdateManager;

/**
 * The speed-camera records: statements on their database, and their update from the server in the
 * background.
 */
public final class BackgroundReportSelector {
    public final Database database;
    public final WelreNixUpdateManager updateManager;

    public BackgroundReportSelector(SQLiteOpenHelper openHelper, WelreNixUpdateManager updateManager) {
        this.database = new Database(openHelper);
        this.updateManager = updateManager;
    }

    public void updateSpeedcamsInBackground() {
        updateManager.updateSpeedcamsInBackground();
    }

    /** Runs plain statements on the records database. */
    public static final class Database {
        public final SQLiteOpenHelper openHelper;

        public Database(SQLiteOpenHelper openHelper) {
            this.openHelper = openHelper;
        }

        public void executeSql(String sql) {
            openHelper.getWritableDatabase().execSQL(sql);
        }
    }
}
