package app.data.database;

import android.content.Context;

import app.cache.destination.DbVersionKey;

/**
 * Specifies the {@link android.database.sqlite.SQLiteOpenHelper} that opens and/or copies the hectometer database.
 *
 */
public final class HectometerDatabase extends AssetDatabaseHelper {
    /**
     * This uses the same asset-copy flow as the other helpers, with its version stored under
     * DbVersionKey.HECTOMETER.
     */
    public HectometerDatabase(Context context) {
        super("hectometer_data.zip", "hectometer_data.txt", "hectometer_data.db", DbVersionKey.HECTOMETER.preferenceKey, context);
    }
}
