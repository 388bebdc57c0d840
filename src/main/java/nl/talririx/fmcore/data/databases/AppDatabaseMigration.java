/*
 * An abstract Room migration that only forwards its start and end schema versions.
 */
package nl.talririx.fmcore.data.databases;

import androidx.room.migration.Migration;

public abstract class AppDatabaseMigration extends Migration {
    public AppDatabaseMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
