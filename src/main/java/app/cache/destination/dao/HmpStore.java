/*
 * Reads cached Hmp rows from the hmp_client table of a SQLiteDatabase that the caller passes in,
 * already opened; the store holds no state and does not close that database. The query methods
 * turn GeoHash cells into a quoted IN list with formatGeohashes and can add a bearing window. They
 * run the query with the cursor moved to its first row, and readHmps then calls readHmp for each
 * row. Any exception is logged and an empty list is returned. createHmpIndex runs caller-supplied
 * SQL on the same kind of open database.
 */
package app.cache.destination.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.log.LogUtil;
import app.utils.LoggerProvider.AppUtils;

import ch.hsr.geohash.GeoHash;
import nl.talririx.fmcore.service.roadinfo.model.Hmp;

/**
 * HMP DAO class. Manages reading of locally cached HMPs
 *
 */

public final class HmpStore {

    /**
     * The context is not kept; nothing is set up here.
     */
    public HmpStore(Context context) {

    }

    /**
     * Copies the set into a list for the List overload, so the cells appear in the set's iteration
     * order. That order does not change which rows an IN filter matches.
     */
    public final String formatGeohashes(HashSet<GeoHash> hashSet) {
        return formatGeohashes(kotlin.collections.CollectionsKt.toList(hashSet));
    }

    /**
     * Expects the cursor to be on its first row already, as both query methods arrange by calling
     * moveToFirst. An empty cursor is already after its last row, so the result is an empty list.
     */
    public final List<Hmp> readHmps(Cursor cursor) {
        ArrayList arrayList = new ArrayList();
        while (!cursor.isAfterLast()) {
            arrayList.add(readHmp(cursor));
            cursor.moveToNext();
        }
        return arrayList;
    }

    /**
     * Keeps rows in the given cells whose bearing1 or bearing2 lies within 45 degrees either side
     * of p_bearing, including windows that cross 0/360.
     */
    public List<Hmp> getHmpsByBearing(SQLiteDatabase sQLiteDatabase, List<GeoHash> geoHashList, float p_bearing) {
        List<Hmp> arrayList = new ArrayList();
        float variance = 45.0f;
        float upperBearing = p_bearing + variance;
        float lowerBearing = p_bearing - variance;
        boolean isLowerBoundOutOfRange = false;
        // A window that starts below 0 wraps to the top of the circle. For example, a bearing of
        // 20 gives a lower bound of -25, which becomes 335, and an upper bound of 65.
        if (lowerBearing < 0.0f) {
            lowerBearing += 360.0f;
            isLowerBoundOutOfRange = true;
        }

        boolean isUpperBoundOutOfRange = false;
        // Likewise, a bearing of 340 gives an upper bound of 385, which becomes 25, and a lower
        // bound of 295.
        if (upperBearing > 360.0f) {
            upperBearing -= 360.0f;
            isUpperBoundOutOfRange = true;
        }
        String bearing1Condition = "";
        String bearing2Condition = "";
        // A wrapped window is split into two ranges joined by OR, such as 335 to 360 or 0 to 65.
        // The query wraps each condition in parentheses, so that OR stays inside the bearing test
        // and the geohash filter still applies to both ranges.
        if (isLowerBoundOutOfRange || isUpperBoundOutOfRange) {
            StringBuilder bearing1Range = new StringBuilder();
            bearing1Range.append("bearing1 BETWEEN '");
            bearing1Range.append(lowerBearing);
            bearing1Range.append("' AND '360' OR bearing1 BETWEEN '0' AND '");
            bearing1Range.append(upperBearing);
            bearing1Range.append('\'');
            bearing1Condition = bearing1Range.toString();

            StringBuilder bearing2Range = new StringBuilder();
            bearing2Range.append("bearing2 BETWEEN '");
            bearing2Range.append(lowerBearing);
            bearing2Range.append("' AND '360' OR bearing2 BETWEEN '0' AND '");
            bearing2Range.append(upperBearing);
            bearing2Range.append('\'');
            bearing2Condition = bearing2Range.toString();
        } else {
            // When nothing wraps, a single range is used: a bearing of 90 gives 45 to 135.
            StringBuilder bearing1Range = new StringBuilder();
            bearing1Range.append("bearing1 BETWEEN '");
            bearing1Range.append(lowerBearing);
            bearing1Range.append("' AND '");
            bearing1Range.append(upperBearing);
            bearing1Range.append('\'');
            bearing1Condition = bearing1Range.toString();
            StringBuilder bearing2Range = new StringBuilder();
            bearing2Range.append("bearing2 BETWEEN '");
            bearing2Range.append(lowerBearing);
            bearing2Range.append("' AND '");
            bearing2Range.append(upperBearing);
            bearing2Range.append('\'');
            bearing2Condition = bearing2Range.toString();
        }

        String query = String.format("SELECT weg, hmp, latitude, longitude, geohash, letter, baan, maxsnelheid_overdag, maxsnelheid_snachts, maxsnelheid_variabel, bearing1, bearing2 FROM hmp_client WHERE geohash IN %s  AND ((%s) OR (%s))", formatGeohashes(geoHashList), bearing1Condition, bearing2Condition);
        if (sQLiteDatabase != null) {
            try {
                if (sQLiteDatabase.isOpen()) {
                    // No selection arguments are passed, because the cells and bounds are already
                    // written into the SQL text.
                    Cursor cursor = sQLiteDatabase.rawQuery(query, null);
                    cursor.moveToFirst();
                    arrayList = readHmps(cursor);
                    cursor.close();
                }
            } catch (Exception e) {
                LogUtil.logErrorWithCause("Exception getting hmps by geohash and bearing: " + e, e);
            }
        }

        return arrayList;
    }

    /**
     * Same query and row mapping as getHmpsByBearing, without the bearing filter.
     */
    public List<Hmp> getHmpsByGeohash(SQLiteDatabase sQLiteDatabase, HashSet<GeoHash> hashSet) {
        List<Hmp> arrayList = new ArrayList();
        String query = String.format("SELECT weg, hmp, latitude, longitude, geohash, letter, baan, maxsnelheid_overdag, maxsnelheid_snachts, maxsnelheid_variabel, bearing1, bearing2 FROM hmp_client WHERE geohash IN %s ", formatGeohashes(hashSet));
        if (sQLiteDatabase != null) {
            try {
                if (sQLiteDatabase.isOpen()) {
                    Cursor cursor = sQLiteDatabase.rawQuery(query, null);
                    cursor.moveToFirst();
                    arrayList = readHmps(cursor);
                    cursor.close();
                }
            } catch (Exception e) {
                LogUtil.logErrorWithCause("Exception getting hmps by geohash and bearing: " + e, e);
            }
        }

        return arrayList;
    }

    /**
     * Runs the given SQL only when the database is present and open. Failures are logged and
     * swallowed, so the caller is not told whether the index exists.
     */
    public void createHmpIndex(SQLiteDatabase sQLiteDatabase, String query) {
        try {
            if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
                sQLiteDatabase.execSQL(query);
            }
        } catch (Exception e) {
            LogUtil.logError("Exception setting index on HMP: " + e);
        }

    }

    /**
     * Builds the parenthesised list for the IN clause with each base32 hash in double quotes. For
     * example, cells u17 and u18 give ("u17","u18"), and an empty list gives ().
     */
    public final String formatGeohashes(List<GeoHash> list) {
        StringBuilder stringBuilder = new StringBuilder("(");
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            GeoHash geoHash = (GeoHash) iterator.next();
            StringBuilder sb = new StringBuilder();
            sb.append("\"");
            sb.append(geoHash.toBase32());
            sb.append("\"");
            stringBuilder.append(sb.toString());
            if (iterator.hasNext()) {
                stringBuilder.append(",");
            }
        }
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * Maps one row by column position, in the SELECT order used by both query methods. Columns
     * from 7 onward are read only if the cursor has them, and columnIndex moves past each one
     * read, so a shorter SELECT still produces an Hmp with those fields left unset.
     */
    public final Hmp readHmp(Cursor cursor) {
        Integer dayValue;
        Integer nightValue;
        Hmp hmp = new Hmp();
        hmp.code = cursor.getString(0);// weg
        hmp.weight = cursor.getFloat(1);// hmp
        // The coordinates pass through AppUtils.createLocation, and the stored values are read
        // back from the returned Location.
        Location createLocation = AppUtils.createLocation(cursor.getDouble(2), cursor.getDouble(3));// latitude longitude
        hmp.latitude = createLocation.getLatitude();
        hmp.longitude = createLocation.getLongitude();
        hmp.label = cursor.getString(4);// geohash
        hmp.direction = cursor.getString(5);// letter
        hmp.remark = cursor.getString(6);// baan
        int columnIndex = 7;
        if (cursor.getColumnCount() > 7) {// maxsnelheid_overdag

            dayValue = Integer.valueOf(cursor.getInt(7));
            // A limit of 0 or less is stored as null, not as a number.
            hmp.dayLimit = dayValue.intValue() > 0 ? dayValue : null;
            columnIndex = 8;
        }
        if (cursor.getColumnCount() > columnIndex) {
            int nextIndex = columnIndex + 1;
            nightValue = Integer.valueOf(cursor.getInt(columnIndex));
            hmp.nightLimit = nightValue.intValue() > 0 ? nightValue : null;
            columnIndex = nextIndex;
        }
        if (cursor.getColumnCount() > columnIndex) {
            int nextIndex = columnIndex + 1;
            // Unlike the day and night limits, this value is stored as read, so 0 stays 0.
            hmp.defaultLimit = cursor.getInt(columnIndex);
            columnIndex = nextIndex;
        }
        if (cursor.getColumnCount() > columnIndex) {
            int nextIndex = columnIndex + 1;
            // With the twelve-column SELECT used here, this is column 10, bearing1, and the next
            // block reads column 11, bearing2. Each is rounded to the nearest int, so 44.6 becomes
            // 45.
            Float minValue = Float.valueOf(cursor.getFloat(columnIndex));
            if (minValue != null) {
                hmp.speedMin = Math.round(minValue.floatValue());
            }
            columnIndex = nextIndex;
        }

        if (cursor.getColumnCount() > columnIndex) {
            Float maxValue = Float.valueOf(cursor.getFloat(columnIndex));
            if (maxValue != null) {
                hmp.speedMax = Math.round(maxValue.floatValue());
            }
        }
        return hmp;
    }
}
