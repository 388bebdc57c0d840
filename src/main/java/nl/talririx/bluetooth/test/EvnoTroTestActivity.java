package nl.talririx.bluetooth.test;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.bluetooth2.TalririxDeviceManager;
import nl.talririx.R;
import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.models.eventbuses.DeviceBusKt;
import rx.Subscription;
import unnamed.EvnoTroTestRunnable;

/**
 * Developer screen of the paired device: shows its connection status, refreshed on every change
 * (EvnoTroTestRunnable kind 1), and opens the alarm tester from the list (kind 2).
 */
public final class EvnoTroTestActivity extends BaseActivity {
    private final List<String> entries = new ArrayList<>();
    private Subscription statusSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evno_tro_test);
        ListView list = (ListView) _$_findCachedViewById(R.id.mainListView);
        refreshList(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entries));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (position == 1) {
                runOnUiThread(new EvnoTroTestRunnable(2, this));
            }
        });
        statusSubscription = DeviceBusKt.getBusDeviceConnectionStatus()
                .subscribe(status -> runOnUiThread(new EvnoTroTestRunnable(1, this)));
    }

    @Override
    protected void onDestroy() {
        statusSubscription.unsubscribe();
        super.onDestroy();
    }

    public static void refreshList(EvnoTroTestActivity activity) {
        activity.entries.clear();
        activity.entries.add("Status: " + TalririxDeviceManager.connectionStatus);
        activity.entries.add("Alarm test");
    }
}
