package app.launch2;

import android.content.Context;

/**
 * The settings migration of the truck variant, built once by the launch manager.
 */
public final class PreferenceMigrationTask extends AppPreferenceLaunchTask {
    public static PreferenceMigrationTask instance_;
    public final Context context_;

    public PreferenceMigrationTask(Context context) {
        this.context_ = context;
    }

    @Override
    public String getName() {
        return "PreferenceMigrationTask";
    }
}
