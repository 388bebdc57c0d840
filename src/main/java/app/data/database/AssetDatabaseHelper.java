package app.data.database;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;

import app.log.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import lombok.SneakyThrows;

/**
 * Every concrete class extending this abstract class will have to make sure that the asset names are filled in for
 * opening/copying the correct database.
 *
 */
public abstract class AssetDatabaseHelper extends SQLiteOpenHelper {
    public Context context;
    public final String zipAssetName;
    public final String versionAssetName;
    public final String preferenceKey;
    public final String databaseName;

    /**
     * @param zipAssetName     the name of the zip asset to unzip the file from.
     * @param versionAssetName the name of the version asset.
     * @param databaseName     the name of the database file.
     * @param preferenceKey    the preference that stores the version of the copied database.
     */
    public AssetDatabaseHelper(String zipAssetName, String versionAssetName, String databaseName, String preferenceKey, Context context) {
        // The schema version is fixed at 1 and onCreate/onUpgrade do nothing; the asset contents
        // are versioned separately through versionAssetName and preferenceKey.
        super(context, databaseName, null, 1);
        this.context = context;
        this.zipAssetName = zipAssetName;
        this.versionAssetName = versionAssetName;
        this.databaseName = databaseName;
        this.preferenceKey = preferenceKey;
    }

    /**
     * @return whether the database file is missing or the asset version differs from the stored one.
     */
    public boolean isCopyNeeded() {
        try {
            File database = new File(getDatabaseFilePath());
            // A missing file always forces a copy. A never-written preference reads as 0, so on
            // first run any asset version other than 0 also counts as different.
            return !database.exists()
                    || readAssetVersion() != PreferenceManager.getDefaultSharedPreferences(context).getInt(preferenceKey, 0);
        } catch (Exception e) {
            // Any failure is logged and reported as no copy needed. This includes an unreadable
            // version asset or a first line that is not an integer.
            LogUtil.logError(getDatabaseFilePath() + " failed to copy correctly. " + e.getLocalizedMessage());
        }
        return false;
    }

    /**
     * Unzips the database from the assets into the databases folder and stores the version of the asset.
     */
    @SneakyThrows
    public void copyFromAssets() {
        // Only FileNotFoundException is caught below; other IOExceptions escape unchecked through
        // @SneakyThrows.
        try {
            File databaseFile = new File(getDatabaseFilePath());
            AssetManager assetManager = context.getAssets();
            // When the file is missing, opening and closing the database once makes
            // SQLiteOpenHelper create the file and its folder before the asset bytes are written
            // over it.
            InputStream zipStream;
            // Check if database exists
            if (!databaseFile.exists()) {
                // Make sure this stream is closed so it will create a file
                getReadableDatabase().close();
            }
            // Create database stream
            zipStream = assetManager.open(zipAssetName);
            ZipInputStream zipInputStream = new ZipInputStream(zipStream);

            // Only the first zip entry is read, and its bytes become the whole database file.
            ZipEntry entry = zipInputStream.getNextEntry();

            if (entry == null) {
                zipInputStream = null;
            }
            // Create output to file
            OutputStream os = new FileOutputStream(getDatabaseFilePath());

            // Decompress the zip file to the output
            byte[] buffer = new byte[1024];
            int count;

            // read returns -1 at the end of the entry, which ends the loop. FileOutputStream
            // truncates, so any old database content is fully replaced.
            while ((count = zipInputStream.read(buffer)) > 0) {
                os.write(buffer, 0, count);
            }
            // Flush and close streams
            os.flush();
            os.close();
            // The version is read again and committed only after the file is completely written
            // and closed. A copy that throws before this point keeps the old stored version.
            zipInputStream.close();
            // Set a new version number
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(preferenceKey,
                    readAssetVersion()).commit();
        } catch (FileNotFoundException e) {
            // A missing asset or unopenable target file is only logged, and the stored version
            // stays unchanged.
            LogUtil.logError(e.getMessage());
        }
    }

    /**
     * From the provided {@link #versionAssetName} get the version from the first line that is read.
     *
     * @return the version in the asset.
     * @throws IOException throw an error if something went wrong while reading the asset.
     */
    public final Integer readAssetVersion() throws IOException {
        // Only the first line is used and it must be a plain integer such as "12". An empty asset
        // yields a null line, and Integer.parseInt then throws NumberFormatException.
        InputStream stream = context.getAssets().open(versionAssetName);
        InputStreamReader inputStreamReader = new InputStreamReader(stream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 1024);

        Integer version = Integer.parseInt(bufferedReader.readLine());

        bufferedReader.close();
        inputStreamReader.close();
        stream.close();

        return version;
    }

    public final String getDatabaseFilePath() {
        // This resolves to the app's databases folder, the same place SQLiteOpenHelper opens
        // databaseName from, so the copied file is the one it uses.
        return context.getDatabasePath(databaseName).getAbsolutePath();
    }

    /**
     * The schema comes entirely from the copied asset, so nothing is created or migrated here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Don't do anything
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Don't do anything
    }

    /**
     * Three opens are tried in turn: the helper's own open, a direct read-write open of the file
     * path, then getReadableDatabase. If all fail this returns null, so callers must check for
     * null.
     */
    @Override
    public SQLiteDatabase getWritableDatabase() {
        try {
            return super.getWritableDatabase();
        } catch (SQLiteException e) {
            LogUtil.logError("Exception while getting database: " + e);
            try {
                // This opens the file read-write without setting up localized collators.
                return SQLiteDatabase.openDatabase(getDatabaseFilePath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
            } catch (SQLiteException e1) {
                LogUtil.logError("Exception while opening database: " + e1);
                try {
                    // getReadableDatabase can still succeed read-only where a writable open has
                    // failed.
                    return getReadableDatabase();
                } catch (SQLiteException e2) {
                    LogUtil.logError("Exception while opening database: " + e2);
                    return null;
                }
            }
        }
    }

}
