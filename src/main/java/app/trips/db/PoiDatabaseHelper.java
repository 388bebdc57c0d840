/*
 * Opens the trips_db database at version 2 and, on first creation, builds a pois table with an
 * auto-increment id and latitude, longitude and radius columns.
 */
package app.trips.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.NotImplementedError;

public final class PoiDatabaseHelper extends SQLiteOpenHelper {
   public PoiDatabaseHelper(Context context) {
      super(context, "trips_db", null, 2);
   }

   public void onCreate(SQLiteDatabase database) {
      if (database != null) {
         // Coordinates and radius are stored as varchar(45) text, not as numbers.
         database.execSQL(
            "CREATE TABLE IF NOT EXISTS `pois` (`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, `lat` varchar ( 45 ) NOT NULL, `long` varchar ( 45 ) NOT NULL, `radius` varchar ( 45 ) NOT NULL);"
         );
      }
   }

   public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      throw new NotImplementedError("An operation is not implemented: " + "not implemented");
   }
}
