/*
 * Holds the touring settings' SharedPreferences file; mode 0 is Context.MODE_PRIVATE.
 */
package app.settings3;

import android.content.Context;
import android.content.SharedPreferences;

public class TouringSettings {

    public SharedPreferences preferences;

    public TouringSettings(Context context) {

        this.preferences = context.getSharedPreferences("be.landeto.touring.TOURING_SETTINGS", 0);
    }
}
