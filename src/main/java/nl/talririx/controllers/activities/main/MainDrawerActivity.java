package nl.talririx.controllers.activities.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import java.util.List;

import app.startup.popup.StartupInformationPopupManager;
import nl.talririx.models.data.alerts.InformationItem;

/**
 * The main screen: the map area with the driving views, a toolbar with the menu button, and the
 * drawer menu. It shows the start-up information popups and closes when the app is closed.
 */
public class MainDrawerActivity extends AppCompatActivity {
    public DrawerLayout drawerLayout;
    public RecyclerView drawerList;

    /** Closes the main screen when the app is closed (exit confirmed, or the notification's exit). */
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
        View menuButton = findViewById(R.id.mainMenuButton);
        menuButton.setOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));
        registerReceiver(closeReceiver, new IntentFilter(getString(R.string.intent_close_app)));
        showStartupInformation();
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

    @Override
    protected void onDestroy() {
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
}
