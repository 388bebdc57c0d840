package nl.talririx.fmcore.data.databases;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.cache.destination.dao.BaseDao;

/**
 * The saved destinations (home, work, recents); DestinationDatabase_Impl holds the schema. The
 * route search reads it on the main thread, so main-thread queries are allowed.
 */
public abstract class DestinationDatabase extends RoomDatabase {
    private static DestinationDatabase instance;
    private static Context instanceContext;

    public abstract BaseDao getDestinationDao();

    public static DestinationDatabase getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        synchronized (DestinationDatabase.class) {
            if (instance == null || instanceContext != appContext) {
                instance = Room.databaseBuilder(appContext, DestinationDatabase.class, "destinations.db").allowMainThreadQueries().build();
                instanceContext = appContext;
            }
        }
        return instance;
    }
}
