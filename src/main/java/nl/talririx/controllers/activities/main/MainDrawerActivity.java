package nl.talririx.controllers.activities.main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

/**
 * The main screen: the map area with the driving views, a toolbar with the menu button, and the
 * drawer menu.
 */
public class MainDrawerActivity extends AppCompatActivity {
    public DrawerLayout drawerLayout;
    public RecyclerView drawerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawer);
        drawerLayout = findViewById(R.id.mainDrawerLayout);
        drawerList = findViewById(R.id.mainDrawerList);
        drawerList.setLayoutManager(new LinearLayoutManager(this));
        View menuButton = findViewById(R.id.mainMenuButton);
        menuButton.setOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));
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
