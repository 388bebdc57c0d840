package app.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetDatabaseHelperTest {

    /** As the launch task does: the bundled roads database is copied out of the assets once, and its roads can be read. */
    @Test
    public void theBundledRoadsDatabaseIsCopiedOnceAndRead() {
        Application app = RuntimeEnvironment.getApplication();
        RoadDatabase database = new RoadDatabase(app);
        assertTrue(database.isCopyNeeded());

        database.copyFromAssets();
        assertFalse(database.isCopyNeeded());

        SQLiteDatabase db = database.getReadableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT DISTINCT weg,richting_1,richting_2,start_richting FROM wegen_client WHERE weg LIKE ?", new String[]{"A2"})) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Amsterdam", cursor.getString(1));
            assertEquals("Maastricht", cursor.getString(2));
        } finally {
            db.close();
        }
    }
}
