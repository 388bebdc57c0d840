/*
 * Queries two local road databases: RoadNL rows from wegen_client through nlHelper, and RoadBE
 * rows from wegenbe_client through beHelper. Each query method takes its database's lock, opens
 * the database through the helper, runs a rawQuery, maps the rows with readNlRoads or readBeRoads,
 * and closes the database in finally. Favourite roads come from a ~-separated preference string
 * read through the shared context. SQLite errors are logged and give an empty list, or null from
 * searchNlRoads. The helpers and context must be set, as RoadCache does, before any method is
 * called.
 */
package app.cache.destination.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;

import app.log.LogUtil;
import app.phoneid.prefs.PrefValue;
import app.roads.RoadList;
import app.data.database.RoadBeDatabase;

import nl.talririx.fmcore.service.roadinfo.model.BaseRoad;
import nl.talririx.fmcore.service.roadinfo.model.RoadBE;
import nl.talririx.fmcore.service.roadinfo.model.RoadNL;

/**
 * Road DAO class. Manages reading/searching of locally cached road data
 *
 */
public class RoadDatabase {
    /**
     * There is one lock per database, because nlDatabase and beDatabase are shared fields
     * reassigned on every open. Each access to a database holds its matching lock from open to
     * close.
     */
    public final Object nlLock = new Object();
    public final Object beLock = new Object();
    public SQLiteDatabase nlDatabase;
    public SQLiteDatabase beDatabase;
    public Context context;

    public app.data.database.RoadDatabase nlHelper;
    public RoadBeDatabase beHelper;

    /**
     * Favourite road names for each country, stored as one string with names joined by ~; the
     * default is empty.
     */
    public final PrefValue nlFavorites = new PrefValue("favorieten", "");
    public final PrefValue beFavorites = new PrefValue("favorieten-be", "");

    /**
     * Gets all roads of the given type.
     *
     * @param <T>      generic type where type extends from the base road
     * @param roadType type of the road that should be returned
     * @return list of all roads of the given type
     */
    public <T extends BaseRoad> RoadList<T> getRoadsByType(Class<T> roadType) {
        RoadList<T> list;

        // isAssignableFrom accepts RoadNL or any supertype of it, so BaseRoad.class takes this
        // first branch and returns NL roads. A class matching neither RoadNL nor RoadBE throws
        // IllegalStateException.
        if (roadType.isAssignableFrom(RoadNL.class)) {
            list = (RoadList<T>) getAllNlRoads();
        } else if (roadType.isAssignableFrom(RoadBE.class)) {
            list = (RoadList<T>) getAllBeRoads();
        } else {
            throw new IllegalStateException("Unknown BaseRoad type.");
        }
        return list;
    }

    // NL
    public RoadNL searchNlRoads(String searchString) {
        // The search string is used as a prefix: "A1" also matches A10 and A12. SQLite's LIKE
        // ignores ASCII case by default, and a % or _ in the input acts as a wildcard.
        String query = "SELECT DISTINCT weg,richting_1,richting_2,start_richting FROM wegen_client WHERE weg LIKE ?";
        RoadList<RoadNL> list = new RoadList<>();
        synchronized (this.nlLock) {
            openNlDatabase();
            if (this.nlDatabase != null) {
                try {
                    Cursor rawQuery = this.nlDatabase.rawQuery(query, new String[]{searchString + "%"});
                    rawQuery.moveToFirst();
                    list = readNlRoads(rawQuery);
                    rawQuery.close();
                } catch (SQLiteException e) {
                    LogUtil.logError("Exception while getting wegNL by string: " + e.toString());
                } finally {
                    this.nlDatabase.close();
                }
            }
            // readNlRoads has already sorted the list by name, so this returns the first match in
            // that order, or null when nothing matched or the query failed.
            if (list.size() > 0) {
                return list.get(0);
            }
            return null;
        }
    }

    public RoadList<RoadNL> getNlFavoriteRoads() {
        RoadList<RoadNL> list = new RoadList<>();
        synchronized (this.nlLock) {
            String stringOrNull = nlFavorites.getStringOrNull(context);
            // takeOrDefault is used only to decide whether to query at all. For example, "A1~A2"
            // becomes 'A1','A2', which still has text once the quotes are removed, while a null or
            // empty preference skips the database and returns an empty list.
            String takeOrDefault = stringOrNull != null ? "'" + stringOrNull.replace("~", "','") + "'" : "";
            if (takeOrDefault.replace("'", "").length() > 0) {
                openNlDatabase();
                if (this.nlDatabase != null) {
                    try {
                        // The -1 limit keeps trailing empty entries, so "A1~" gives A1 and an
                        // empty name. Each name is bound as its own argument.
                        String[] names = stringOrNull.split("~", -1);
                        // placeholders makes one ? for each name, so the number of arguments
                        // always equals the number of placeholders.
                        Cursor rawQuery = this.nlDatabase.rawQuery("SELECT DISTINCT weg,richting_1,richting_2,start_richting FROM wegen_client WHERE weg IN (" + placeholders(names.length) + ") ORDER BY weg ASC", names);
                        rawQuery.moveToFirst();
                        list = readNlRoads(rawQuery);
                        rawQuery.close();
                    } catch (Exception e) {
                        LogUtil.logError("Exception while getting NL favoriete wegen: " + e.toString());
                    } finally {
                        this.nlDatabase.close();
                    }
                }
            }
            return list;
        }
    }

    public final RoadList<RoadNL> getAllNlRoads() {
        String query = "SELECT DISTINCT weg,richting_1,richting_2,start_richting FROM wegen_client ORDER BY weg ASC";
        RoadList<RoadNL> list = new RoadList<>();
        synchronized (nlLock) {
            openNlDatabase();
            if (nlDatabase != null) {
                try {
                    Cursor rawQuery = nlDatabase.rawQuery(query, null);
                    rawQuery.moveToFirst();
                    list = readNlRoads(rawQuery);
                    rawQuery.close();
                } catch (SQLiteException ex) {
                    LogUtil.logError("Exception while getting NL wegenlist: " + ex.toString());
                } finally {
                    nlDatabase.close();
                }
            }
            return list;
        }
    }
    // BE
    public final void openBeDatabase() {
        // Replaces the shared field with a fresh handle. Callers hold beLock and close it in their
        // finally block.
        this.beDatabase = this.beHelper.getWritableDatabase();
    }

    public final void openNlDatabase() {
        this.nlDatabase = this.nlHelper.getWritableDatabase();
    }

    /**
     * Searches the belgium road database for roads matching the searchString
     *
     * @param searchString start of the roadname
     * @return List of roads matching the searchString
     */
    public RoadList<RoadBE> searchBeRoads(String searchString) {
        // Unlike searchNlRoads, this returns every prefix match as a sorted list, and an empty
        // list when nothing matches.
        String query = "SELECT DISTINCT weg,richting_1,richting_2, latitude_1, longitude_1, latitude_2, longitude_2 FROM wegenbe_client WHERE weg LIKE ?";
        RoadList<RoadBE> list = new RoadList<>();
        synchronized (this.beLock) {
            openBeDatabase();
            if (this.beDatabase != null) {
                try {
                    Cursor rawQuery = this.beDatabase.rawQuery(query, new String[]{searchString + "%"});
                    rawQuery.moveToFirst();
                    list = readBeRoads(rawQuery);
                    rawQuery.close();
                } catch (SQLiteException e) {
                    LogUtil.logError("Exception while getting wegBE by string: " + e.toString());
                } finally {
                    this.beDatabase.close();
                }
            }
            return list;
        }
    }

    public final RoadList<RoadBE> getAllBeRoads() {
        String query = "SELECT DISTINCT weg,richting_1,richting_2, latitude_1, longitude_1, latitude_2, longitude_2 FROM wegenbe_client ORDER BY weg ASC";
        RoadList<RoadBE> list = new RoadList<>();
        synchronized (this.beLock) {
            openBeDatabase();
            if (this.beDatabase != null) {
                try {
                    Cursor rawQuery = this.beDatabase.rawQuery(query, null);
                    rawQuery.moveToFirst();
                    list = readBeRoads(rawQuery);
                    rawQuery.close();

                } catch (SQLiteException ex) {
                    LogUtil.logError("Exception while getting BE wegenlist: " + ex.toString());
                } finally {
                    this.beDatabase.close();
                }
            }
            return list;
        }
    }

    public RoadList<RoadBE> getBeFavoriteRoads() {
        RoadList<RoadBE> list = new RoadList<>();
        String takeOrDefault;
        synchronized (this.beLock) {
            String stringOrNull = beFavorites.getStringOrNull(context);
            if (stringOrNull != null) {
                takeOrDefault = "'" + stringOrNull.replace("~", "','") + "'";
            } else {
                takeOrDefault = "";
            }
            if (takeOrDefault.replace("'", "").length() > 0) {
                openBeDatabase();
                if (this.beDatabase != null) {
                    try {
                        String[] names = stringOrNull.split("~", -1);
                        Cursor rawQuery = this.beDatabase.rawQuery("SELECT DISTINCT weg,richting_1,richting_2, latitude_1, longitude_1, latitude_2, longitude_2 FROM wegenbe_client WHERE weg IN (" + placeholders(names.length) + ") ORDER BY weg ASC", names);
                        rawQuery.moveToFirst();
                        list = readBeRoads(rawQuery);
                        rawQuery.close();
                    } catch (Exception e) {
                        LogUtil.logError("Exception while getting BE favoriete wegen: " + e.toString());
                    } finally {
                        this.beDatabase.close();
                    }
                }
            }
            return list;
        }
    }

    /**
     * Produces a comma-separated list of count placeholders. For example, 3 gives ?,?,? and 0
     * gives an empty string.
     */
    private static String placeholders(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(i == 0 ? "?" : ",?");
        }
        return sb.toString();
    }

    /**
     * Expects the cursor on its first row and columns in the order of the NL SELECTs. The final
     * sort with BaseRoad.NameComparator sets the order of the returned list, whatever ORDER BY the
     * query used.
     */
    public final RoadList<RoadNL> readNlRoads(Cursor cursor) {
        RoadList<RoadNL> list = new RoadList<>();
        while (!cursor.isAfterLast()) {
            RoadNL roadNL = new RoadNL();
            roadNL.name = cursor.getString(0);
            roadNL.fromName = cursor.getString(1);
            roadNL.toName = cursor.getString(2);
            roadNL.roadSide = cursor.getString(3);
            list.add(roadNL);
            cursor.moveToNext();
        }
        Collections.sort(list, new BaseRoad.NameComparator());
        return list;
    }

    public final RoadList<RoadBE> readBeRoads(Cursor cursor) {
        RoadList<RoadBE> list = new RoadList<>();
        while (!cursor.isAfterLast()) {
            RoadBE roadBE = new RoadBE();
            roadBE.name = cursor.getString(0);
            roadBE.fromName = cursor.getString(1);
            roadBE.toName = cursor.getString(2);
            // Columns 3 to 6 are the two latitude/longitude pairs in the order of the BE SELECTs.
            // The list is then sorted by name, as in readNlRoads.
            roadBE.fromLatLng = new LatLng(cursor.getDouble(3), cursor.getDouble(4));
            roadBE.toLatLng = new LatLng(cursor.getDouble(5), cursor.getDouble(6));
            list.add(roadBE);
            cursor.moveToNext();
        }
        Collections.sort(list, new BaseRoad.NameComparator());
        return list;
    }
}
