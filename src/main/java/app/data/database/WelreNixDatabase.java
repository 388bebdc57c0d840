package app.data.database;

import android.content.Context;

import app.cache.destination.DbVersionKey;

/**
 * Specifies the {@link SQLiteOpenHelper} that opens and/or copies the SpeedCams database.
 *
 */
public final class WelreNixDatabase extends AssetDatabaseHelper {
    public WelreNixDatabase(Context context) {
        // The database file is named fm_data.db while both assets use the speedcams_db prefix.
        super("speedcams_db.zip", "speedcams_db.txt", "fm_data.db", DbVersionKey.WELRENIX.preferenceKey, context);
    }
}
