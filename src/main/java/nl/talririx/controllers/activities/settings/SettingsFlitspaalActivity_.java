package nl.talririx.controllers.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import app.ui.speedcams.list.WelreNixListAdapter;
import app.cache.destination.dao.ContextWelreNixStore;

import java.util.ArrayList;

import x1.a.a.c.c;

public final class SettingsFlitspaalActivity_ extends SettingsFlitspaalActivity implements x1.a.a.c.a, x1.a.a.c.b {

    public final c viewBinder = new c();

    public static void superRefresh(SettingsFlitspaalActivity_ settingsFlitspaalActivity_) {
        settingsFlitspaalActivity_.superUpdateStatusText();
    }

    public final void readListTypeExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("ListType")) {
                // The extra must hold an Integer, or this cast fails.
                this.displayMode = (Integer) extras.getSerializable("ListType");
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Route view-change callbacks to this activity's notifier while the parent is created
        c previousNotifier = c.b;
        // The previous static notifier is saved here and restored after super.onCreate, so only
        // this activity's creation goes through viewBinder.
        c.b = this.viewBinder;
        c.a((x1.a.a.c.b) this);
        // The config and list type are set before super.onCreate, so the parent's onCreate already
        // sees them.
        this.config = new ContextWelreNixStore(this);
        readListTypeExtra();
        super.onCreate(bundle);
        c.b = previousNotifier;
        setContentView(R.layout.activity_settings_flitspaal);
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        // Views are bound only after the layout is inflated. Every setContentView overload does
        // this.
        this.viewBinder.a((x1.a.a.c.a) this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Reading the extra again lets a new intent replace displayMode. A missing key keeps the
        // old value.
        readListTypeExtra();
    }

    @Override
    public <T extends View> T a(int i) {
        return findViewById(i);
    }

    @Override
    public void a(x1.a.a.c.a viewfinder) {
        this.recyclerView = (RecyclerView) viewfinder.a(R.id.flitspaalRecyclerView);
        this.statusTextView = (TextView) viewfinder.a(R.id.flitspalenOverlay);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
        this.recyclerView.setHasFixedSize(true);
        // The adapter starts with an empty list.
        this.welreNixModel = new WelreNixListAdapter(new ArrayList());
        this.recyclerView.setAdapter(this.welreNixModel);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams) {
        super.setContentView(view, layoutparams);
        this.viewBinder.a((x1.a.a.c.a) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewBinder.a((x1.a.a.c.a) this);
    }

    @Override
    public void updateStatusText() {
        x1.a.a.a.a("", new Runnable() {
            @Override
            public void run() {
                SettingsFlitspaalActivity_.super.updateStatusText();
            }
        }, 0L);
    }

    /**
     * This calls the parent directly and skips this class's updateStatusText override.
     */
    private void superUpdateStatusText() {
        super.updateStatusText();
    }
}
