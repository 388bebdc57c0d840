package nl.talririx.controllers.fragments.settings.advanced.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

import app.language.Language;
import app.language2.LanguageManager;
import app.settings2.SettingsHomeFragmentDirections;
import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.controllers.activities.settings.SettingsPath;

@RunWith(RobolectricTestRunner.class)
public class SettingsLanguageFragmentTest {

    /** Picking another language asks first; confirming makes it the app's language and restarts the app. */
    @Test
    public void pickedLanguageIsStoredAfterConfirmation() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        NavController navController = Navigation.findNavController(activity, R.id.navHostSettingsFragment);
        navController.navigate(SettingsHomeFragmentDirections.Companion.toSettingsAdvancedGraph());
        navController.navigate(R.id.action_settingsAdvancedFragment_to_settingsLanguageFragment);
        ShadowLooper.idleMainLooper();

        Language other = LanguageManager.instance.getForcedLanguage(activity) == Language.GERMAN ? Language.DUTCH : Language.GERMAN;
        String name = other.getLocale().getDisplayLanguage(other.getLocale());
        name = name.substring(0, 1).toUpperCase(other.getLocale()) + name.substring(1);
        android.view.View row = null;
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        activity.findViewById(R.id.languageList).findViewsWithText(found, name, android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        for (android.view.ViewParent p = found.get(0).getParent(); p != null; p = p.getParent()) {
            if (p instanceof nl.talririx.views.settings.SettingsNormalLayout) {
                row = (android.view.View) p;
                break;
            }
        }
        SettingsPath.tap(row);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.informationDialogConfirm).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(other, LanguageManager.instance.getForcedLanguage(activity));
        assertTrue(activity.isFinishing());
    }
}
