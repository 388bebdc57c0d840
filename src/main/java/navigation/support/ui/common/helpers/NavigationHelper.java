package navigation.support.ui.common.helpers;

import android.app.Activity;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/**
 * Finds an activity's NavController, and binds it to the activity's content view so that any view
 * of the activity finds it too.
 */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    public static NavController findNavController(Activity activity, int viewId) {
        return Navigation.findNavController(activity, viewId);
    }

    public static void bindNavController(Activity activity, NavController navController) {
        Navigation.setViewNavController(activity.findViewById(android.R.id.content), navController);
    }
}
