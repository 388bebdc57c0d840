/*
 * Keeps speed camera records in a local SQLite database with a "records" table and a "revisions"
 * table, and maps rows to WelreNix objects. Location lookups turn a position into a five-character
 * geohash, get the cells around it from AppUtils, and select rows whose geohash column matches any
 * of them; ID lookups bind the IDs as query parameters. Both lookups build their list through
 * readSpeedCams. Each database operation holds the shared lock, opens the writable database and
 * closes it before leaving, and logs SQLiteException instead of throwing it. The database field
 * must be assigned first, as ContextWelreNixStore does in its constructor.
 */
package app.cache.destination.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.location.Location;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ch.hsr.geohash.GeoHash;
import nl.talririx.fmcore.data.model.reports.ReportList;
import nl.talririx.fmcore.data.model.reports.WelreNix;
import nl.talririx.fmcore.data.model.reports.WelreNixType;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.database.WelreNixDatabase;
import app.model.enums.UserCountries;
import app.utils.AppUtils;
import app.log.LogUtil;

public class WelreNixStore {
    /**
     * Not assigned in this class, so every method throws NullPointerException until a subclass or
     * caller sets it.
     */
    public WelreNixDatabase database;
    /**
     * Serialises every open, read or write and close of the database across threads; each method
     * closes the connection it opened, so two methods running at once could otherwise close each
     * other's connection.
     */
    public final Object lock = new Object();
    /**
     * Geohash cell whose cameras are held in cachedSpeedCams; both fields are written together and
     * only by findCachedSpeedCams.
     */
    public GeoHash lastHash;
    /**
     * Returned as the same list object on each cache hit, so callers share it.
     */
    public List<WelreNix> cachedSpeedCams;

    /**
     * findSpeedCams immediately loads speedcams from the database based on geohashes
     * without using the cache
     *
     * @param location the desired center around which the speed cams should be loaded
     * @return list of WelreNix objects in the geohash of the location and its neighbours
     */
    public List<WelreNix> findSpeedCams(Location location) {
        // A null location gives a fresh empty list without touching the database.
        if (location == null) return new ArrayList<>();

        GeoHash currentHash = GeoHash.withCharacterPrecision(location.getLatitude(), location.getLongitude(), 5);
        // Passes a radius of 2, where findCachedSpeedCams passes 1.
        List<GeoHash> neighbourHashes = AppUtils.getNeighbourHashes(currentHash, 2);
        // Gets an empty list back if the database cannot be opened or the query fails.
        return loadSpeedCamsByGeoHashes(neighbourHashes);
    }

    /**
     * findCachedSpeedCams only reloads speedCams into the cache,
     * if the geoHash of the location is different from the geoHash already loaded in cache
     * otherwise the cache will be used
     *
     * @param location the desired center around which the speed cams should be loaded
     * @return the list of SpeedCams closest to the user based on geoHash and according to cache
     */
    public List<WelreNix> findCachedSpeedCams(Location location) {
        if (location == null) return new ArrayList<>();

        GeoHash currentHash = GeoHash.withCharacterPrecision(location.getLatitude(), location.getLongitude(), 5);
        // A hit needs a previous load and an equal cell. Because loadSpeedCamsByGeoHashes never
        // returns null, an empty result from a failed query is also kept and returned until the
        // location moves to another cell.
        if (lastHash != null && cachedSpeedCams != null && lastHash.equals(currentHash))
            return cachedSpeedCams;

        // Example: two fixes inside the same five-character cell reuse the list; a fix in an
        // adjacent cell sets a new lastHash and reloads.
        lastHash = currentHash;
        List<GeoHash> neighbourHashes = AppUtils.getNeighbourHashes(currentHash, 1);
        cachedSpeedCams = loadSpeedCamsByGeoHashes(neighbourHashes);
        return cachedSpeedCams;
    }

    /**
     * Deletes rows whose id equals the given string, bound as a parameter; an unknown id deletes
     * nothing and the row count from delete is not used.
     */
    public void deleteWelreNix(String id) {
        synchronized (lock) {
            String whereClause = "id = ?";
            String whereArgs[] = {id};

            SQLiteDatabase mDatabase = database.getWritableDatabase();
            if (mDatabase != null) {
                try {
                    mDatabase.delete("records", whereClause, whereArgs);
                } catch (SQLiteException sqlE) {
                    LogUtil.logError("Exception while deleting speed cams: " + sqlE.toString());
                } finally {
                    mDatabase.close();
                }
            }
        }
    }

    /**
     * Builds one "?" placeholder per id, so ids ["7", "12"] give the clause "id in (?,?)" with
     * idArgs {"7", "12"}; an empty list gives "()" and no arguments.
     */
    public ReportList<WelreNix> loadSpeedCamsByIds(List<String> ids) {
        // Returned unchanged, and so empty, when the database is null or the query throws.
        ReportList<WelreNix> speedCams = new ReportList<>();

        StringBuilder idListString = new StringBuilder("(");
        String[] idArgs = new String[ids.size()];
        int argIndex = 0;
        // Using the iterator lets the loop append a comma only while another id follows.
        for (Iterator<String> iterator = ids.iterator(); iterator.hasNext(); ) {
            idArgs[argIndex++] = iterator.next();
            idListString.append("?");
            if (iterator.hasNext()) {
                idListString.append(",");
            }
        }
        idListString.append(")");

        String whereClause = "id in " + idListString.toString();

        synchronized (lock) {
            Cursor cursor = null;
            SQLiteDatabase mDatabase = null;
            try {
                // Get the database and run the query
                mDatabase = database.getWritableDatabase();
                if (mDatabase != null) {
                    // Rows with country_code 'ch' are never returned. The selected column order is
                    // the one readSpeedCams reads by index.
                    String query = "select id, latitude, longitude, geohash, type_id, street, city, bearing1, bearing2, country_code from records where " + whereClause + " AND country_code not in ('ch')";
                    cursor = mDatabase.rawQuery(query, idArgs);

                    // The cursor is fully read here, before the finally block closes it and the
                    // database.
                    speedCams = readSpeedCams(cursor);
                }
            } catch (SQLiteException sqlE) {
                LogUtil.logError("Exception while getting speedcams: " + sqlE.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (mDatabase != null) {
                    mDatabase.close();
                }
            }

            return speedCams;
        }
    }

    /**
     * Expects the ten columns in the order of the select statements, indexes 0 to 9. Reads from
     * the first row until past the last; on an empty cursor moveToFirst leaves it after the last
     * row, so the list stays empty.
     */
    public final ReportList<WelreNix> readSpeedCams(Cursor cursor) {
        ReportList<WelreNix> speedCams = new ReportList<>();

        // Move cursor to first item
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            //Convert to welreNix
            int typeLong = cursor.getInt(4);

            WelreNix welreNix = new WelreNix();
            // The numeric id becomes a string, so 42 is stored on the WelreNix as "42".
            welreNix.setId("" + cursor.getInt(0));
            welreNix.setLocation(AppUtils.createLocation(cursor.getDouble(1), cursor.getDouble(2)));
            // Parses the stored base-32 geohash text back into a GeoHash.
            welreNix.setGeoHash(GeoHash.fromGeohashString(cursor.getString(3)));
            welreNix.setWelreNixType(WelreNixType.fromDbTypeId(typeLong));
            welreNix.setRoad(cursor.getString(5));
            welreNix.setCity(cursor.getString(6));
            // A NULL bearing is left unset on the WelreNix rather than read as 0.
            if (!cursor.isNull(7)) {
                welreNix.setBearing1(cursor.getFloat(7));
            }

            if (!cursor.isNull(8)) {
                welreNix.setBearing2(cursor.getFloat(8));
            }
            // Maps the stored country code text to a UserCountries value.
            welreNix.setCountry(UserCountries.fromCountryCode(cursor.getString(9)));

            // Insert into array
            speedCams.add(welreNix);

            // Move to the next cursor item
            cursor.moveToNext();
        }

        return speedCams;
    }


    /**
     * Puts each geohash into the SQL as a quoted literal, so hashes "a" and "b" give ("a","b");
     * nothing is bound, so rawQuery gets null arguments.
     */
    public List<WelreNix> loadSpeedCamsByGeoHashes(List<GeoHash> geoHashes) {

        // Returned empty when the database is null or the query throws, so the result is never
        // null.
        List<WelreNix> speedCams = new ArrayList<>();

        String geoHashQuery = "(";
        for (int i = 0; i < geoHashes.size(); i++) {
            geoHashQuery = geoHashQuery + "\"" + geoHashes.get(i).toBase32() + "\"";
            if (i < geoHashes.size() - 1) {
                geoHashQuery = geoHashQuery + ",";
            }
        }

        geoHashQuery = geoHashQuery + ")";

        synchronized (lock) {
            Cursor cursor = null;
            SQLiteDatabase mDatabase = null;
            try {
                // Get the database and run the query
                mDatabase = database.getWritableDatabase();
                if (mDatabase != null) {
                    String query = "select id, latitude, longitude, geohash, type_id, street, city, bearing1, bearing2, country_code from records where geohash" + " in " + geoHashQuery + " AND country_code not in ('ch')";
                    cursor = mDatabase.rawQuery(query, null);

                    speedCams = readSpeedCams(cursor);
                }
            } catch (SQLiteException sqlE) {
                LogUtil.logError("Exception while getting speedcams: " + sqlE.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (mDatabase != null) {
                    mDatabase.close();
                }
            }

            return speedCams;
        }
    }

    /**
     * Reads every required field before opening the database, so a JSONException from a missing
     * key leaves the row unchanged. The id is read as a string and bound in the where clause.
     */
    public void updateWelreNix(JSONObject jsonObject) throws JSONException {
        String welreNixId = jsonObject.getString("id");

        ContentValues values = new ContentValues();
        values.put("latitude", jsonObject.getDouble("latitude"));
        values.put("longitude", jsonObject.getDouble("longitude"));
        values.put("type_id", jsonObject.getLong("type_id"));
        values.put("geohash", jsonObject.getString("geohash"));
        values.put("street", jsonObject.getString("street"));
        values.put("city", jsonObject.getString("city"));
        values.put("country_code", jsonObject.getString("country_code"));
        // A missing or JSON-null bearing is stored as SQL NULL, which readSpeedCams then leaves
        // unset; other values are read with getInt.
        if (jsonObject.has("bearing1") && !jsonObject.isNull("bearing1")) {
            values.put("bearing1", jsonObject.getInt("bearing1"));
        } else {
            values.putNull("bearing1");
        }
        if (jsonObject.has("bearing2") && !jsonObject.isNull("bearing2")) {
            values.put("bearing2", jsonObject.getInt("bearing2"));
        } else {
            values.putNull("bearing2");
        }

        String whereClause = "id = ?";
        String whereArgs[] = {welreNixId};

        synchronized (lock) {
            SQLiteDatabase mDatabase = database.getWritableDatabase();
            if (mDatabase != null) {
                try {
                    // Changes only an existing row; an unknown id updates nothing and inserts
                    // nothing.
                    mDatabase.update("records", values, whereClause, whereArgs);
                } catch (SQLiteException sqlE) {
                    LogUtil.logError("Exception while updating speed cams: " + sqlE.toString());
                } finally {
                    mDatabase.close();
                }
            }
        }
    }

    /**
     * Takes the same fields as updateWelreNix, and any missing required key throws before the
     * database is opened.
     */
    public void insertWelreNix(JSONObject jsonObject) throws JSONException {
        ContentValues values = new ContentValues();

        // Unlike updateWelreNix, the id is read as a number and stored in the row.
        values.put("id", jsonObject.getLong("id"));
        values.put("latitude", jsonObject.getDouble("latitude"));
        values.put("longitude", jsonObject.getDouble("longitude"));
        values.put("type_id", jsonObject.getLong("type_id"));
        values.put("geohash", jsonObject.getString("geohash"));
        values.put("street", jsonObject.getString("street"));
        values.put("city", jsonObject.getString("city"));
        values.put("country_code", jsonObject.getString("country_code"));
        if (jsonObject.has("bearing1") && !jsonObject.isNull("bearing1")) {
            values.put("bearing1", jsonObject.getInt("bearing1"));
        } else {
            values.putNull("bearing1");
        }
        if (jsonObject.has("bearing2") && !jsonObject.isNull("bearing2")) {
            values.put("bearing2", jsonObject.getInt("bearing2"));
        } else {
            values.putNull("bearing2");
        }

        synchronized (lock) {
            // Get the database and insert the values
            SQLiteDatabase mDatabase = database.getWritableDatabase();
            if (mDatabase != null) {
                try {
                    // Android's insert returns -1 instead of throwing for most failures, such as a
                    // constraint violation, and that result is ignored here.
                    mDatabase.insert("records", null, values);
                } catch (SQLiteException sqlE) {
                    LogUtil.logError("Exception while inserting flitspalen: " + sqlE.toString());
                } finally {
                    mDatabase.close();
                }
            }
        }
    }

    /**
     * Writes newRevision into the id column of the revisions table; update never adds a row, so
     * with an empty table nothing is stored.
     */
    public void updateRevision(String newRevision) {
        ContentValues values = new ContentValues();
        values.put("id", newRevision);

        synchronized (lock) {
            SQLiteDatabase mDatabase = database.getWritableDatabase();
            if (mDatabase != null) {
                try {
                    mDatabase.update("revisions", values, "", new String[]{});
                } catch (SQLiteException sqlE) {
                    LogUtil.logError("Exception while inserting new speed cams: " + sqlE.toString());
                } finally {
                    mDatabase.close();
                }
            }
        }
    }

    /**
     * Returns the largest id in revisions; max over an empty table yields NULL, so the result is
     * then null. The initial value is returned only when the database is null or the query throws.
     */
    public String getLatestRevision() {
        String table = "revisions";

        String revision = "";
        synchronized (lock) {
            // Get the database and run the query
            SQLiteDatabase mDatabase = database.getWritableDatabase();
            if (mDatabase != null) {
                try {
                    String query = "SELECT max(id) FROM " + table;
                    Cursor cursor = mDatabase.rawQuery(query, null);
                    cursor.moveToFirst();

                    revision = cursor.getString(0);
                    cursor.close();
                } catch (SQLiteException sqlE) {
                    LogUtil.logError("Exception while getting latest speed cam revision: " + sqlE.toString());
                } finally {
                    mDatabase.close();
                }
            }
        }

        return revision;
    }

    /**
     * Runs the given SQL as is, through execSQL, which returns nothing.
     */
    public void createIndex(String indexQuery) {
        synchronized (lock) {
            SQLiteDatabase mDatabase = database.getWritableDatabase();
            if (mDatabase != null) {
                try {
                    // The statement has no rows to read, so it is executed directly.
                    mDatabase.execSQL(indexQuery);
                } catch (SQLiteException sqlE) {
                    // Unlike the other methods, passes the exception itself as the cause as well
                    // as its text.
                    LogUtil.logErrorWithCause("Exception while setting index on speed cams db: " + sqlE.toString(), sqlE);
                } finally {
                    mDatabase.close();
                }
            }
        }
    }
}
