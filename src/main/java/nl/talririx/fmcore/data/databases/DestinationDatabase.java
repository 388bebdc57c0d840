package nl.talririx.fmcore.data.databases;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.cache.destination.dao.BaseDao;

/** The saved destinations (home, work, recents); DestinationDatabase_Impl holds the schema. */
public abstract class DestinationDatabase extends RoomDatabase {
    private static volatile DestinationDatabase instance;

    public abstract BaseDao getDestinationDao();

    public static DestinationDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (DestinationDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), DestinationDatabase.class, "destinations.db").build();
                }
            }
        }
        return instance;
    }
}
