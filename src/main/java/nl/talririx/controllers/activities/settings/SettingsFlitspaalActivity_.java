/*
 * Adds view binding and intent-extra reading around the parent activity's setup. onCreate first
 * makes viewBinder the current notifier and registers this activity as its listener, builds config
 * and reads the "ListType" extra into displayMode, then runs the parent's onCreate and restores
 * the earlier notifier. Each setContentView overload notifies viewBinder, which calls
 * onViewChanged to bind recyclerView and statusTextView and attach an empty adapter.
 * updateStatusText hands the parent's update to the main thread, while superRefresh calls it
 * directly.
 */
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

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsFlitspaalActivity_ extends SettingsFlitspaalActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    public final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    /**
     * Calls the parent's updateStatusText straight away, bypassing the main-thread hand-off in the
     * updateStatusText override.
     */
    public static void superRefresh(SettingsFlitspaalActivity_ settingsFlitspaalActivity_) {
        settingsFlitspaalActivity_.superUpdateStatusText();
    }

    /**
     * Leaves displayMode unchanged when there are no extras or no "ListType" key; setIntent calls
     * it again so a new intent's value replaces the old one.
     */
    public final void readListTypeExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("ListType")) {
                this.displayMode = (Integer) extras.getSerializable("ListType");
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Route view-change callbacks to this activity's notifier while the parent is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
        OnViewChangedNotifier.replaceNotifier(this.viewBinder);
        OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // Both fields are assigned before super.onCreate, so they are already set when the
        // parent's onCreate runs.
        this.config = new ContextWelreNixStore(this);
        readListTypeExtra();
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored, but setContentView notifies viewBinder
        // directly, so onViewChanged still runs.
        setContentView(R.layout.activity_settings_flitspaal);
    }

    @Override
    public void setContentView(int i) {
        super.setContentView(i);
        this.viewBinder.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        readListTypeExtra();
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewfinder) {
        this.recyclerView = (RecyclerView) viewfinder.internalFindViewById(R.id.flitspaalRecyclerView);
        this.statusTextView = (TextView) viewfinder.internalFindViewById(R.id.flitspalenOverlay);
        // Orientation 1 is vertical, not reversed.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.recyclerView.setHasFixedSize(true);
        // Each content-view change attaches a new, empty adapter, so any earlier list is dropped.
        this.welreNixModel = new WelreNixListAdapter(new ArrayList());
        this.recyclerView.setAdapter(this.welreNixModel);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams) {
        super.setContentView(view, layoutparams);
        this.viewBinder.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewBinder.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void updateStatusText() {
        // Passes the parent's update to the main thread with no delay, since it touches views.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                SettingsFlitspaalActivity_.super.updateStatusText();
            }
        }, 0L);
    }

    private void superUpdateStatusText() {
        super.updateStatusText();
    }
}
