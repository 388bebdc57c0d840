package nl.talririx.fmcore.data.databases;

import androidx.room.migration.Migration;

/**
 * Adds no members; all behaviour comes from its superclass.
 */
public final class AppDatabaseMigration extends Migration {
}
