package nl.talririx.controllers.activities.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import java.util.ArrayList;
import java.util.List;

import app.alerts.PreferenceKeys;
import app.utils.AppUtils;
import app.config.AppConfig;
import app.demo.TestManagerPopupView;
import app.dialogs.BatteryLowDialog;
import app.dialogs.exit.ExitConfirmListener;
import app.dialogs.exit.ExitDialog;
import app.gps.LocationSettingsChecker;
import app.licenseplate.ParkingIntents;
import app.list.adapter.ItemListAdapter;
import app.startup.popup.StartupInformationPopupManager;
import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;
import nl.talririx.controllers.activities.about.AboutActivity;
import nl.talririx.controllers.activities.achievements.AchievementsActivity;
import nl.talririx.controllers.activities.login.LoginActivity;
import nl.talririx.controllers.activities.settings.SettingsActivity;
import nl.talririx.controllers.activities.socrates.SocratesProActivateAccountFullscreenActivity;
import nl.talririx.controllers.activities.socrates.SocratesProAwardFullscreenActivity;
import nl.talririx.controllers.fragments.dashboard.DashboardFragment;
import nl.talririx.controllers.fragments.report.ReportsOverviewFragment;
import nl.talririx.models.data.alerts.InformationItem;
import nl.talririx.controllers.activities.evnotro.EvnoTroActivity;
import nl.talririx.models.enums.EvnoTroBatteryStatus;
import nl.talririx.models.enums.EvnoTroState;
import nl.talririx.models.eventbuses.DeviceBusKt;
import nl.talririx.models.listitems.menu.MenuButtonListItem;
import nl.talririx.models.listitems.menu.MenuFmOneListItem;
import nl.talririx.models.listitems.menu.MenuHeaderListItem;
import nl.talririx.models.listitems.menu.MenuListItem;
import nl.talririx.models.listitems.menu.MenuRewardListItem;
import nl.talririx.models.listitems.parking.MenuParkingListItem;
import nl.talririx.views.alerts.v2.dashboard.DashboardAlertView;

/**
 * The main screen: the map area with the driving views, a toolbar with the menu button, and the
 * drawer menu (header, login-or-pro button, the screens). It shows the start-up information popups,
 * asks before exiting, and closes when the app is closed.
 */
public class MainDrawerActivity extends AppCompatActivity implements ItemClickListener<ListItem> {
    public DrawerLayout drawerLayout;
    public RecyclerView drawerList;
    public ItemListAdapter menuAdapter;
    /** Whether the dashboard is shown over the map. */
    public boolean dashboardShown;
    /** Whether the reports overview is shown over the map. */
    public boolean reportsShown;

    /** Checks the location settings and offers to change them when they fall short (answer under request 1840). */
    private LocationSettingsChecker validateGPSManager;

    /** The paired device's battery reports, while the main screen lives. */
    private rx.Subscription batterySubscription;

    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawer);
        drawerLayout = findViewById(R.id.mainDrawerLayout);
        drawerList = findViewById(R.id.mainDrawerList);
        drawerList.setLayoutManager(new LinearLayoutManager(this));
        menuAdapter = new ItemListAdapter();
        menuAdapter.clickListener = this;
        drawerList.setAdapter(menuAdapter);
        menuAdapter.setItems(buildMenuItems());
        // The map screen (the configuration's map with the parking views), once the application has set the configuration.
        if (savedInstanceState == null && AppConfig.getInstance() != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.mainMapContainer, new nl.talririx.controllers.fragments.maps.MainMapFragment()).commit();
            // The dashboard (the reports ahead), over the map; hidden until its button is pressed.
            DashboardFragment dashboard = new DashboardFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.mainDashboardContainer, dashboard).hide(dashboard).commit();
        }
        findViewById(R.id.mainDashboardButton).setOnClickListener(v -> showDashboard(!dashboardShown));
        findViewById(R.id.mainReportsButton).setOnClickListener(v -> showReports(!reportsShown));
        View menuButton = findViewById(R.id.mainMenuButton);
        menuButton.setOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));
        registerReceiver(closeReceiver, new IntentFilter(getString(R.string.intent_close_app)));
        // A low battery on the paired device shows the battery-low dialog.
        batterySubscription = DeviceBusKt.getBusDeviceBatteryStatus().subscribe(status -> {
            if (status == EvnoTroBatteryStatus.LOW) {
                new BatteryLowDialog(this).show();
            }
        });
        showStartupInformation();
        // The "you avoided" notification opens the launcher with this action, which hands it on here: the Pro award
        // screen, while the configuration gives a reward (as the notification's award wording does).
        if (savedInstanceState == null && "openSocratesPopup".equals(getIntent().getAction())
                && !PreferenceKeys.socratesProRewards.getStringOrEmpty(this).isEmpty()) {
            startActivity(new Intent(this, SocratesProAwardFullscreenActivity.class));
        }
        // An achievement notification opens the launcher with this action, which hands it on here.
        if (savedInstanceState == null && "viewAchievements".equals(getIntent().getAction())) {
            startActivity(new Intent(this, AchievementsActivity.class));
        }
        // The logged-out notification: the login screen; the parking ones: parking, on the running session (as the dashboard's session button opens it).
        if (savedInstanceState == null && "viewLoginUser".equals(getIntent().getAction())) {
            startActivity(new Intent(this, LoginActivity.class));
        }
        if (savedInstanceState == null && "viewActiveParkingSession".equals(getIntent().getAction())) {
            startActivity(ParkingIntents.createParkingIntent(this, "OpenParkingLocationFragment"));
        }
    }

    /**
     * Shows the dashboard over the map, or the map again. The dashboard's alert card is forced
     * hidden while the dashboard is not shown.
     */
    public void showDashboard(boolean show) {
        Fragment dashboard = getSupportFragmentManager().findFragmentById(R.id.mainDashboardContainer);
        if (dashboard == null) {
            return;
        }
        dashboardShown = show;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        (show ? transaction.show(dashboard) : transaction.hide(dashboard)).commitNow();
        dashboard.setUserVisibleHint(show);
        DashboardAlertView alertView = findViewById(R.id.dashboardAlertView);
        if (alertView != null) {
            alertView.forceHidden = !show;
        }
        ImageButton button = findViewById(R.id.mainDashboardButton);
        button.setImageResource(show ? R.drawable.map_tabbar_icon_active : R.drawable.car_tabbar_icon_active);
        button.setContentDescription(getString(show ? R.string.main_map : R.string.main_dashboard));
    }

    /**
     * Shows the reports overview (the road tab: report lists per kind, for the current country) over the
     * map, or the map again. The overview is made the first time it is shown.
     */
    public void showReports(boolean show) {
        Fragment reports = getSupportFragmentManager().findFragmentById(R.id.mainReportsContainer);
        if (reports == null && !show) {
            return;
        }
        reportsShown = show;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (reports == null) {
            reports = new ReportsOverviewFragment();
            transaction.add(R.id.mainReportsContainer, reports);
        } else if (show) {
            transaction.show(reports);
        } else {
            transaction.hide(reports);
        }
        transaction.commitNow();
        reports.setUserVisibleHint(show);
        ImageButton button = findViewById(R.id.mainReportsButton);
        button.setImageResource(show ? R.drawable.map_tabbar_icon_active : R.drawable.road_tabbar_icon_active);
        button.setContentDescription(getString(show ? R.string.main_map : R.string.main_reports));
    }

    /** The drawer's rows, top to bottom. */
    public ArrayList<ListItem> buildMenuItems() {
        ArrayList<ListItem> items = new ArrayList<>();
        items.add(new MenuHeaderListItem());
        items.add(new MenuButtonListItem());
        // The open Pro reward of the reports avoided so far, while the configuration gives a reward: the
        // activate-account screen claims it.
        if (!PreferenceKeys.socratesProRewards.getStringOrEmpty(this).isEmpty()
                && AppUtils.isNotEmpty(AppUtils.decryptString(PreferenceKeys.openRewards.getValue(this)))) {
            items.add(new MenuRewardListItem("\uD83C\uDF81", getString(R.string.activeer_now_text), getString(R.string.sign_up_for_free_pro)));
        }
        items.add(new MenuListItem(R.string.settings_achievements, R.drawable.ic_menu_cup, null));
        // Parking, while the configuration switches it on, with the time of the running session.
        if (PreferenceKeys.parkingEnabled.getBoolean(this)) {
            items.add(new MenuParkingListItem(R.string.menu_parking, R.drawable.ic_menu_parking, null));
        }
        if (!EvnoTroState.HIDDEN.name().equals(PreferenceKeys.fmOneState.get(this))) {
            items.add(new MenuFmOneListItem(R.string.fm_one, R.drawable.ic_fm_one, R.drawable.ic_fm_one_nightmode));
        }
        items.add(new MenuListItem(R.string.settings_home_title, R.drawable.ic_settings, null));
        items.add(new MenuListItem(R.string.menu_about, R.drawable.ic_info, null));
        // The developer test manager, switched on in the about screen.
        if (PreferenceKeys.testManager.getBoolean(this)) {
            items.add(new MenuListItem(R.string.menu_test_manager, R.drawable.ic_settings, null));
        }
        items.add(new MenuListItem(R.string.action_exit, R.drawable.logout, null));
        return items;
    }

    @Override
    public void onListItemClicked(ListItem item) {
        if (item instanceof MenuListItem) {
            drawerLayout.closeDrawer(GravityCompat.START);
            int title = ((MenuListItem) item).getTitle();
            if (title == R.string.settings_achievements) {
                startActivity(new Intent(this, AchievementsActivity.class));
            } else if (title == R.string.settings_home_title) {
                startActivity(new Intent(this, SettingsActivity.class));
            } else if (title == R.string.menu_about) {
                startActivity(new Intent(this, AboutActivity.class));
            } else if (title == R.string.menu_test_manager) {
                TestManagerPopupView testManager = new TestManagerPopupView(this);
                testManager.setWidth(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
                testManager.setHeight(android.view.ViewGroup.LayoutParams.MATCH_PARENT);
                testManager.showAtLocation(drawerLayout, android.view.Gravity.CENTER, 0, 0);
            } else if (title == R.string.action_exit) {
                new ExitDialog(this).show();
            }
        } else if (item instanceof MenuRewardListItem) {
            drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(this, SocratesProActivateAccountFullscreenActivity.class));
        } else if (item instanceof MenuParkingListItem) {
            drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(ParkingIntents.createParkingIntent(this, null));
        } else if (item instanceof MenuFmOneListItem) {
            drawerLayout.closeDrawer(GravityCompat.START);
            startActivity(new Intent(this, EvnoTroActivity.class));
        }
    }

    /** Shows the start-up information that has a message, most important first, once. */
    public void showStartupInformation() {
        List<InformationItem> items = StartupInformationPopupManager.Companion.getInstance(this).takeItems();
        StringBuilder text = new StringBuilder();
        for (InformationItem item : items) {
            if (item.getMessage() != null && item.getMessage().length() > 0) {
                if (text.length() > 0) {
                    text.append("\n\n");
                }
                text.append(item.getMessage());
            }
        }
        if (text.length() > 0) {
            new AlertDialog.Builder(this).setMessage(text).setPositiveButton(android.R.string.ok, null).show();
        }
    }

    public LocationSettingsChecker getValidateGPSManager() {
        if (validateGPSManager == null) {
            validateGPSManager = new LocationSettingsChecker(this);
        }
        return validateGPSManager;
    }

    /** Checks the location settings each time the main screen starts, until the prompt is turned off. */
    @Override
    protected void onStart() {
        super.onStart();
        getValidateGPSManager().connect();
    }

    @Override
    protected void onStop() {
        getValidateGPSManager().disconnect();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (PreferenceKeys.confirmExit.get(this)) {
            new ExitDialog(this).show();
        } else {
            new ExitConfirmListener(this).onClick(null, 0);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(closeReceiver);
        batterySubscription.unsubscribe();
        super.onDestroy();
    }
}
