/*
 * Stores points of interest in the pois table and reads them back as PointOfInterest objects.
 * replacePois swaps the whole table contents and loadPois reads every row; both hold the shared
 * lock, so within one instance they run one at a time, and each opens and closes its own database
 * handle. Columns are read by position: 0 id, 1 latitude, 2 longitude, 3 a double passed as the
 * third constructor argument.
 */
package poi.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.location.Location;

import app.log.LogUtil;
import app.trips.db.PoiDatabaseHelper;

import java.util.ArrayList;

import nl.talririx.models.data.talnelio.PointOfInterest;

public class PointOfInterestDao {

  public final Object lock = new Object();
  
  public PoiDatabaseHelper dbHelper;
  
  public PointOfInterestDao(Context context) {
    dbHelper = new PoiDatabaseHelper(context);
  }
  
  public final void replacePois(ArrayList<ContentValues> pointOfInterestValuesList) {
    synchronized (lock) {
      SQLiteDatabase database = dbHelper.getWritableDatabase();
      
      dbHelper.onCreate(database);
      
      if (database != null) {
        try {
          // All rows go first, so an empty list leaves the table empty; no transaction wraps the
          // delete and the inserts.
          database.delete("pois", null, null);
          for (ContentValues contentValues : pointOfInterestValuesList) {
            database.insert("pois", null, contentValues);
          }
        } catch (SQLiteException e) {
          LogUtil.logError("Exception while inserting pois: " + e);
        } finally {
          database.close();
        }
      }
    }
  }
  
  
  public final ArrayList<PointOfInterest> loadPois() {
    
    
    ArrayList<PointOfInterest> fullList = new ArrayList<PointOfInterest>();
    
    synchronized (lock) {
      SQLiteDatabase database = dbHelper.getWritableDatabase();
      
      dbHelper.onCreate(database);
      
      if (database != null) {
        try {
          String selectQuery = "SELECT * FROM pois";
          
          Cursor cursor = database.rawQuery(selectQuery, null);
          
          try {
          while (cursor.moveToNext()) {
            // The provider string is empty; only latitude and longitude are set on the Location.
            Location location = new Location("");
            location.setLatitude(cursor.getDouble(1));
            location.setLongitude(cursor.getDouble(2));
    
            PointOfInterest pointOfInterest = new PointOfInterest(cursor.getInt(0), location, cursor.getDouble(3));
            fullList.add(pointOfInterest);
          }
          } finally {
            cursor.close();
          }
        } catch (SQLiteException s) {
          LogUtil.logError("Exception while getting pois: " + s.toString());
        } finally {
          database.close();
        }
      }
    }
    
    // On an SQLiteException or a null database, the rows read so far, possibly none, are returned
    // rather than null.
    return fullList;
  }
  
}
