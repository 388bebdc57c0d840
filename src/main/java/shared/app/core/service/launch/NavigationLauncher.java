package shared.app.core.service.launch;

import android.content.Context;
import android.content.Intent;

import nl.talririx.controllers.activities.main.MainDrawerActivity;

/**
 * Brings the main screen to the front once a route is started, where the map follows the route.
 */
public final class NavigationLauncher {
    public static final NavigationLauncher INSTANCE = new NavigationLauncher();

    private NavigationLauncher() {
    }

    public final void launch(Context context) {
        context.startActivity(new Intent(context, MainDrawerActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
