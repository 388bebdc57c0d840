/*
 * Opens the trips_db database at version 2 and creates a raw trips table and a trips_by_cluster
 * table that links departure and arrival cluster ids with their times.
 */
package app.trips.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class TripsDatabaseHelper extends SQLiteOpenHelper {
   public TripsDatabaseHelper(Context context) {
      super(context, "trips_db", null, 2);
   }

   public void onCreate(SQLiteDatabase database) {
      if (database != null) {
         database.execSQL(
            "CREATE TABLE IF NOT EXISTS `trips_db` (`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, `departureLat` varchar ( 45 ) DEFAULT NULL, `departureLong` varchar ( 45 ) DEFAULT NULL, `departedAt` varchar ( 45 ) DEFAULT NULL, `arrivalLat` varchar ( 45 ) DEFAULT NULL,`arrivalLong` varchar ( 45 ) DEFAULT NULL,`arrivedAt` varchar ( 45 ) DEFAULT NULL);"
         );
         database.execSQL(
            "CREATE TABLE IF NOT EXISTS `trips_by_cluster` (`id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE,`departureClusterId` INTEGER NOT NULL,`arrivalClusterId` INTEGER NOT NULL,`departureDateTime` varchar ( 45 ) NOT NULL,`arrivalDateTime` varchar ( 45 ) NOT NULL);"
         );
         // Removes trips where all three arrival fields are null; a trip with only some arrival
         // fields set is kept.
         database.execSQL("DELETE FROM 'trips_db' WHERE arrivalLat IS NULL AND arrivalLong IS NULL AND arrivedAt IS NULL");
      }
   }

   public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      if (database != null) {
         // Only the trips_db table is dropped; trips_by_cluster keeps its rows because onCreate
         // creates it only if it is missing.
         database.execSQL("DROP TABLE IF EXISTS trips_db");
         this.onCreate(database);
      }
   }
}
