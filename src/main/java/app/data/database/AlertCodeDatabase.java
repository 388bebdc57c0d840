package app.data.database;

import android.content.Context;

import app.cache.destination.DbVersionKey;

/**
 * Specifies the {@link android.database.sqlite.SQLiteOpenHelper} that opens and/or copies the AlertC location database.
 *
 */
public final class AlertCodeDatabase extends AssetDatabaseHelper {
    /**
     * Each helper needs its own preference key, or one database's stored version would mark
     * another database as already copied.
     */
    public AlertCodeDatabase(Context context) {
        super("alertc_data.zip", "alertc_data.txt", "alertc_data.db", DbVersionKey.ALERTCODES.preferenceKey, context);
    }
}
