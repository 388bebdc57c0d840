/*
 * An abstract Room database base type that declares no members of its own.
 */
package nl.talririx.fmcore.data.databases;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
}
