package app.cache.destination.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.data.database.AlertCodeDatabase;
import app.log.LogUtil;
import app.models.LocaleSettings;
import app.config.AppConfig;

/**
 * Looks up the translated causes of AlertC codes in the local database.
 */

public final class AlertCodeStore {
    public Context context;
    public final Object lock = new Object();
    public AlertCodeDatabase dbHelper;

    public AlertCodeStore(Context context) {
        this.context = context;
        dbHelper = new AlertCodeDatabase(context);
    }

    /**
     * Joins the causes of the given codes with ", " and adds the given cause,
     * either after a comma or between parentheses, when it is not already part of the text.
     */
    public String buildAlertText(List<String> listAlertCode, String unknownCauseString, boolean commaSeparated) {
        String alertText = "";
        LocaleSettings localeSettings = AppConfig.getLocaleSettings();
        // The country code is lowercased before the lookup, but the language code is passed
        // unchanged.
        List<String> localAlertCodes = querryAlertCodes(listAlertCode, localeSettings.countryCode.toLowerCase(), localeSettings.languageCode);
        for (Iterator<String> iterator = localAlertCodes.iterator(); iterator.hasNext();) {
            alertText = alertText + iterator.next();
            if (iterator.hasNext()) {
                alertText = alertText + ", ";
            }
        }
        // The extra cause is skipped when it is empty or already a substring of the joined text.
        // With codes giving "Jam, Roadworks" and cause "Roadworks", the text stays unchanged.
        if (!TextUtils.isEmpty(unknownCauseString) && !alertText.contains(unknownCauseString)) {
            if (commaSeparated) {
                alertText = alertText + (!TextUtils.isEmpty(alertText) ? ", " : "") + unknownCauseString;
            } else {
                // "Jam" plus cause "Ice" gives "Jam (Ice)". With no causes found the result is
                // just "Ice", without parentheses.
                alertText = alertText + (!TextUtils.isEmpty(alertText) ? " (" : "") + unknownCauseString + (!TextUtils.isEmpty(alertText) ? ")" : "");
            }
        }
        return alertText;
    }

    /**
     * Gets a list of alert cause for the requested list of codes, in the provided language and country-code
     * The returned list is in the same order as the list of ids
     *
     * @param listIds names of the alert codes to retrieve
     * @param countryCode country code
     * @param languageCode language code
     * @return list of causes of the specified alert codes in the specified language
     */
    private List<String> querryAlertCodes(List<String> listIds, String countryCode, String languageCode) {
        List<String> result = new ArrayList<>();

        // Returning early keeps an empty list from producing a CASE with no WHEN branch, which is
        // not valid SQL.
        if(listIds.size() == 0) {
            return result;
        }

        int idCount = listIds.size();
        // Arguments are laid out as [language, country, ids for the IN list, ids again for the
        // CASE], because each id appears as a placeholder twice. For ids [A, B] this gives [lang,
        // country, A, B, A, B] and "AlertC IN (?,?) ORDER BY CASE AlertC WHEN ? THEN 0 WHEN ? THEN
        // 1 END".
        String[] args = new String[2 + 2 * idCount];
        args[0] = languageCode;
        args[1] = countryCode;

        String idsQuery = "AlertC IN (";
        String sortOrderQuery = "ORDER BY CASE AlertC";
        for (int i = 0; i < idCount; i++) {
            String id = listIds.get(i);
            idsQuery = idsQuery + "?" + (i == idCount-1 ? "" : ",");
            sortOrderQuery = sortOrderQuery + " WHEN ? THEN " + i;
            args[2 + i] = id;
            args[2 + idCount + i] = id;
        }

        idsQuery = idsQuery + ")";
        sortOrderQuery = sortOrderQuery + " END";

        // DISTINCT drops repeated causes, so the result can be shorter than listIds.
        String query = "SELECT DISTINCT Oorzaak FROM alertc_vertalingen WHERE TaalCode = ? AND LandCode = ? AND " + idsQuery + " " + sortOrderQuery;

        // The lock covers open, query and close, so one caller cannot close the database while
        // another is still reading it.
        synchronized (lock) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db != null) {
                try {
                    Cursor cursor = db.rawQuery(query, args);
                    result = readStrings(cursor);
                } catch (SQLiteException ex) {
                    LogUtil.logError("Exception while getting AlertC codes: " + ex.toString());
                } finally {
                    // The database is closed after every lookup and opened again on the next call.
                    db.close();
                }
            }
            return result;
        }
    }

    /**
     * Closes the cursor in every case. A read error is logged and the rows read so far are
     * returned.
     */
    public final List<String> readStrings(Cursor cursor) {
        List<String> listOorzaak = new ArrayList<>();
        try {
            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                listOorzaak.add(cursor.getString(0));
                cursor.moveToNext();
            }
        }catch (Exception e) {
            LogUtil.logError("Exception creating Oorzaak list: " + e);
        }finally {
            cursor.close();
        }
        return listOorzaak;
    }

}
