package app.data.database;

import android.content.Context;

import app.cache.destination.DbVersionKey;

/**
 * Specifies the {@link android.database.sqlite.SQLiteOpenHelper} that opens and/or copies the Roads (Belgium) database.
 *
 */
public final class RoadBeDatabase extends AssetDatabaseHelper {
    /**
     * The wegenbe assets are versioned apart from RoadDatabase through their own preference key.
     */
    public RoadBeDatabase(Context context) {
        super("wegenbe_data.zip", "wegenbe_data.txt", "wegenbe_data.db", DbVersionKey.ROAD_BE.preferenceKey, context);
    }
}
