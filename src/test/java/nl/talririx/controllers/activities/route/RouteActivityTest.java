package nl.talririx.controllers.activities.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.cache.destination.DestinationRepository;
import app.cache.destination.SavedDestinations;
import app.cache.destination.dao.DestinationDao;
import app.model.enums.DestinationGroup;
import landeto.cits.sdk.core.service.CitsStandIn;
import nl.talririx.controllers.activities.launcher.LauncherActivity;
import nl.talririx.controllers.fragments.route.RouteSelectFragment;
import nl.talririx.fmcore.models.data.destinations.Destination;
import nl.talririx.views.NightmodeToolbar;
import nl.talririx.views.SearchLayout;

/**
 * Destination search as the route screen opens it: the suggestions are home, work and the recent
 * searches. Route choice for a saved home or work place offers its destination sheet, which renames
 * or deletes the saved place; for another place, saving it as home or work. The saved home and work
 * get launcher shortcuts.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(String.valueOf(((TextView) view).getText()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void searchScreenSuggestsHomeWorkAndRecentSearches() throws Exception {
        Destination recent = SavedDestinations.destination("Erasmusbrug, Rotterdam", 51.9094, 4.4868, DestinationGroup.OTHER);
        SavedDestinations.save(RuntimeEnvironment.getApplication(), recent);

        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView results = activity.findViewById(R.id.resultsList);
        results.measure(0, 0);
        results.layout(0, 0, 1080, 4000);
        List<String> shown = new ArrayList<>();
        texts(results, shown);
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.route_add_home_address)));
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.route_add_work_address)));
        assertTrue(shown.toString(), shown.contains("Erasmusbrug, Rotterdam"));
    }

    @Test
    public void routeChoicesDestinationSheetRenamesOneSavedPlaceAndDeletesAnother() throws Exception {
        SavedDestinations.save(RuntimeEnvironment.getApplication(),
                SavedDestinations.destination("Utrecht Centraal", 52.0894, 5.1101, DestinationGroup.WORK), SavedDestinations.destination("Erasmusbrug, Rotterdam", 51.9094, 4.4868, DestinationGroup.HOME));
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DestinationDao stored = (DestinationDao) new DestinationRepository(activity).getDestinationDao();

        Dialog sheet = toolbarDialog(activity, "Utrecht Centraal");
        assertEquals("Utrecht Centraal", ((TextView) sheet.findViewById(R.id.licensePlateNumber)).getText().toString());
        sheet.findViewById(R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.editText);
        name.setText("Office");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(CitsStandIn.waitFor(() -> "Office".equals(stored.getLatestByGroup(DestinationGroup.WORK.databaseEnum).getLocationName())));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity).toString(), shown(activity).contains("Office"));

        sheet = toolbarDialog(activity, "Erasmusbrug, Rotterdam");
        sheet.findViewById(R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        assertTrue(CitsStandIn.waitFor(() -> stored.getLatestByGroup(DestinationGroup.HOME.databaseEnum) == null));
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = shown(activity);
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.route_add_home_address)) && !shown.contains("Erasmusbrug, Rotterdam"));
    }

    @Test
    public void routeChoiceSavesARecentSearchAsHome() throws Exception {
        SavedDestinations.save(RuntimeEnvironment.getApplication(), SavedDestinations.destination("Domplein, Utrecht", 52.0907, 5.1214, DestinationGroup.OTHER));
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog save = toolbarDialog(activity, "Domplein, Utrecht");
        save.findViewById(R.id.homeButton).performClick();
        save.findViewById(R.id.saveButton).performClick();
        DestinationDao stored = (DestinationDao) new DestinationRepository(activity).getDestinationDao();
        assertTrue(CitsStandIn.waitFor(() -> stored.getLatestByGroup(DestinationGroup.HOME.databaseEnum) != null));
        assertEquals("Domplein, Utrecht", stored.getLatestByGroup(DestinationGroup.HOME.databaseEnum).getLocationName());
    }


    @Test
    public void homeAndWorkAddedInTheSearchGetLauncherShortcutsAndRemovingWorkLeavesHome() throws Exception {
        ShortcutManager shortcuts = RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class);
        add(R.string.route_add_home_address, "Domplein", "Domplein, Utrecht");
        assertTrue(CitsStandIn.waitFor(() -> shortcuts.getDynamicShortcuts().size() == 1));
        add(R.string.route_add_work_address, "Utrecht Centraal", "Utrecht Centraal, Utrecht");
        assertTrue(CitsStandIn.waitFor(() -> shortcuts.getDynamicShortcuts().size() == 2));
        for (ShortcutInfo shortcut : shortcuts.getDynamicShortcuts()) {
            Intent intent = shortcut.getIntent();
            assertEquals("startRoute", intent.getAction());
            assertEquals(LauncherActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(shortcut.getId(), intent.getStringExtra("destination") + "_shortcut");
        }

        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        toolbarDialog(activity, "Utrecht Centraal, Utrecht").findViewById(R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        assertTrue(CitsStandIn.waitFor(() -> shortcuts.getDynamicShortcuts().size() == 1));
        assertEquals("home_shortcut", shortcuts.getDynamicShortcuts().get(0).getId());
    }

    @Test
    public void rightIconMadeBeforeRouteChoiceHoldsTheToolbarGoesToItOnceBound() {
        Destination place = SavedDestinations.destination("Domplein, Utrecht", 52.0907, 5.1214, DestinationGroup.OTHER);
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class, new Intent().putExtra("mDestination", place)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NightmodeToolbar toolbar = activity.getCustomToolbar();
        RouteSelectFragment choice = (RouteSelectFragment) toolbar.fragment;

        toolbar.fragment = null;
        toolbar.populateMenu(R.menu.a_menu_add, false);
        toolbar.fragment = choice;
        toolbar.bindClickListeners(false);
        toolbar.rightIconsLayout.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.saveButton));
    }

    /** On a new route screen, taps the add row, searches the place and taps the place found. */
    private static void add(int row, String search, String found) throws Exception {
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(activity, activity.getString(row));
        shadowOf(Looper.getMainLooper()).idle();
        ((SearchLayout) activity.findViewById(R.id.searchLayout)).searchEditText.setText(search);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(CitsStandIn.waitFor(() -> shown(activity).contains(found)));
        tap(activity, found);
        assertTrue(CitsStandIn.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof RouteSelectFragment));
    }

    /** The texts of the search's suggestions. */
    private static List<String> shown(RouteActivity activity) {
        RecyclerView results = activity.findViewById(R.id.resultsList);
        results.measure(0, 0);
        results.layout(0, 0, 1080, 4000);
        List<String> shown = new ArrayList<>();
        texts(results, shown);
        return shown;
    }

    /** Taps the suggestion that shows the name, which opens route choice, and there the toolbar's icon. */
    private static Dialog toolbarDialog(RouteActivity activity, String name) throws Exception {
        tap(activity, name);
        assertTrue(CitsStandIn.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof RouteSelectFragment));
        activity.getCustomToolbar().rightIconsLayout.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the row of the search's list that shows the text. */
    private static void tap(RouteActivity activity, String text) {
        RecyclerView results = activity.findViewById(R.id.resultsList);
        shown(activity);
        for (int i = 0; i < results.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            texts(results.getChildAt(i), row);
            if (row.contains(text)) {
                results.getChildAt(i).performClick();
            }
        }
    }
}
