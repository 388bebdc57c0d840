package app.data.database;

import android.content.Context;

import app.cache.destination.DbVersionKey;

/**
 * Specifies the {@link SQLiteOpenHelper} that opens and/or copies the Roads database.
 * 
 *
 */
public final class RoadDatabase extends AssetDatabaseHelper {
    /**
     * This copies wegen_data.zip and tracks its version under DbVersionKey.ROAD, separately from
     * the Belgian road database.
     */
    public RoadDatabase(Context context) {
        super("wegen_data.zip", "wegen_data.txt", "wegen_data.db", DbVersionKey.ROAD.preferenceKey, context);
	}
}
