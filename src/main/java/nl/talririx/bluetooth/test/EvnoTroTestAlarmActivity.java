package nl.talririx.bluetooth.test;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.vtrafic.app.R;

import java.util.HashMap;

import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.views.nightmode.NightmodeButton;
import nl.talririx.views.nightmode.NightmodeSpinner;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AlarmTestClickListener;

@Metadata(d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0002J\u0012\u0010\u0005\u001a\u00020\u00042\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007H\u0014\u00a8\u0006\b", d2 = {"Lnl/talririx/bluetooth/test/EvnoTroTestAlarmActivity;", "Lnl/talririx/controllers/activities/base/BaseActivity;", "()V", "initUI", "", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class EvnoTroTestAlarmActivity extends BaseActivity {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talririx_one_test_alarm);
        ((NightmodeButton) _$_findCachedViewById(nl.talririx.R.id.fm1SendVolumeConfig)).setOnClickListener(new AlarmTestClickListener(0, this));
        ((NightmodeButton) _$_findCachedViewById(nl.talririx.R.id.fm1Play)).setOnClickListener(new AlarmTestClickListener(1, this));
        ArrayAdapter volumeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15"});
        AppCompatSpinner nightmodeSpinner = (NightmodeSpinner) _$_findCachedViewById(nl.talririx.R.id.fm1VolumeSpinner);
        Intrinsics.checkExpressionValueIsNotNull(nightmodeSpinner, "fm1VolumeSpinner");
        nightmodeSpinner.setAdapter(volumeAdapter);
        ArrayAdapter toneAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"TONE_NONE", "TONE_CONNECT", "TONE_CONNECT_CLASSIC", "TONE_DISCONNECT", "TONE_CLICK", "TONE_NOTIFICATION", "TONE_SIREN", "TONE_ALARM_SWEEP_1", "TONE_ALARM_SWEEP_2", "TONE_ALARM_SWEEP_3", "TONE_ALARM_SWEEP_4", "TONE_ALARM_BEEP_SHORT", "TONE_ALARM_BEEP_MEDIUM", "TONE_ALARM_BEEP_LONG", "TONE_ALARM_BEEP_SHORT_2", "TONE_ALARM_BEEP_MEDIUM_2", "TONE_ALARM_BEEP_LONG_2", "TONE_DISCONNECT_2", "TONE_CLICK_2", "TONE_NOTIFICATION_2", "TONE_NOT_CONNECTED_CLASSIC"});
        AppCompatSpinner nightmodeSpinner2 = (NightmodeSpinner) _$_findCachedViewById(nl.talririx.R.id.fm1ToneSpinner);
        Intrinsics.checkExpressionValueIsNotNull(nightmodeSpinner2, "fm1ToneSpinner");
        nightmodeSpinner2.setAdapter(toneAdapter);
        ArrayAdapter lightSequenceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"LIGHT_SEQUENCE_NONE ", "LIGHT_SEQUENCE_RED_CONTINUOUS_1S", "LIGHT_SEQUENCE_GREEN_CONTINUOUS_1S", "LIGHT_SEQUENCE_BLUE_CONTINUOUS_1S", "LIGHT_SEQUENCE_YELLOW_CONTINUOUS_1S", "LIGHT_SEQUENCE_RED_FLASHING_1_0P2HZ", "LIGHT_SEQUENCE_RED_FLASHING_1_1HZ", "LIGHT_SEQUENCE_RED_FLASHING_1_2HZ", "LIGHT_SEQUENCE_RED_FLASHING_1_4HZ", "LIGHT_SEQUENCE_RED_FLASHING_2_0P2HZ", "LIGHT_SEQUENCE_RED_FLASHING_2_1HZ", "LIGHT_SEQUENCE_RED_FLASHING_2_2HZ", "LIGHT_SEQUENCE_RED_FLASHING_2_4HZ", "LIGHT_SEQUENCE_GREEN_FLASHING_1_0P2HZ", "LIGHT_SEQUENCE_GREEN_FLASHING_1_1HZ", "LIGHT_SEQUENCE_GREEN_FLASHING_1_2HZ", "LIGHT_SEQUENCE_GREEN_FLASHING_1_4HZ", "LIGHT_SEQUENCE_GREEN_FLASHING_2_0P2HZ", "LIGHT_SEQUENCE_GREEN_FLASHING_2_1HZ", "LIGHT_SEQUENCE_GREEN_FLASHING_2_2HZ", "LIGHT_SEQUENCE_GREEN_FLASHING_2_4HZ", "LIGHT_SEQUENCE_BLUE_FLASHING_1_0P2HZ", "LIGHT_SEQUENCE_BLUE_FLASHING_1_1HZ", "LIGHT_SEQUENCE_BLUE_FLASHING_1_2HZ", "LIGHT_SEQUENCE_BLUE_FLASHING_1_4HZ", "LIGHT_SEQUENCE_BLUE_FLASHING_2_0P2HZ", "LIGHT_SEQUENCE_BLUE_FLASHING_2_1HZ", "LIGHT_SEQUENCE_BLUE_FLASHING_2_2HZ", "LIGHT_SEQUENCE_BLUE_FLASHING_2_4HZ", "LIGHT_SEQUENCE_YELLOW_FLASHING_1_0P2HZ", "LIGHT_SEQUENCE_YELLOW_FLASHING_1_1HZ", "LIGHT_SEQUENCE_YELLOW_FLASHING_1_2HZ", "LIGHT_SEQUENCE_YELLOW_FLASHING_1_4HZ", "LIGHT_SEQUENCE_YELLOW_FLASHING_2_0P2HZ", "LIGHT_SEQUENCE_YELLOW_FLASHING_2_1HZ", "LIGHT_SEQUENCE_YELLOW_FLASHING_2_2HZ", "LIGHT_SEQUENCE_YELLOW_FLASHING_2_4HZ", "LIGHT_SEQUENCE_RED_PULSATING_1_0P2HZ", "LIGHT_SEQUENCE_RED_PULSATING_1_1HZ", "LIGHT_SEQUENCE_RED_PULSATING_1_2HZ", "LIGHT_SEQUENCE_RED_PULSATING_1_4HZ", "LIGHT_SEQUENCE_RED_PULSATING_2_0P2HZ", "LIGHT_SEQUENCE_RED_PULSATING_2_1HZ", "LIGHT_SEQUENCE_RED_PULSATING_2_2HZ", "LIGHT_SEQUENCE_RED_PULSATING_2_4HZ", "LIGHT_SEQUENCE_GREEN_PULSATING_1_0P2HZ", "LIGHT_SEQUENCE_GREEN_PULSATING_1_1HZ", "LIGHT_SEQUENCE_GREEN_PULSATING_1_2HZ", "LIGHT_SEQUENCE_GREEN_PULSATING_1_4HZ", "LIGHT_SEQUENCE_GREEN_PULSATING_2_0P2HZ", "LIGHT_SEQUENCE_GREEN_PULSATING_2_1HZ", "LIGHT_SEQUENCE_GREEN_PULSATING_2_2HZ", "LIGHT_SEQUENCE_GREEN_PULSATING_2_4HZ", "LIGHT_SEQUENCE_BLUE_PULSATING_1_0P2HZ", "LIGHT_SEQUENCE_BLUE_PULSATING_1_1HZ", "LIGHT_SEQUENCE_BLUE_PULSATING_1_2HZ", "LIGHT_SEQUENCE_BLUE_PULSATING_1_4HZ", "LIGHT_SEQUENCE_BLUE_PULSATING_2_0P2HZ", "LIGHT_SEQUENCE_BLUE_PULSATING_2_1HZ", "LIGHT_SEQUENCE_BLUE_PULSATING_2_2HZ", "LIGHT_SEQUENCE_BLUE_PULSATING_2_4HZ", "LIGHT_SEQUENCE_YELLOW_PULSATING_1_0P2HZ", "LIGHT_SEQUENCE_YELLOW_PULSATING_1_1HZ", "LIGHT_SEQUENCE_YELLOW_PULSATING_1_2HZ", "LIGHT_SEQUENCE_YELLOW_PULSATING_1_4HZ", "LIGHT_SEQUENCE_YELLOW_PULSATING_2_0P2HZ", "LIGHT_SEQUENCE_YELLOW_PULSATING_2_1HZ", "LIGHT_SEQUENCE_YELLOW_PULSATING_2_2HZ", "LIGHT_SEQUENCE_YELLOW_PULSATING_2_4HZ", "LIGHT_SEQUENCE_RED_BLUE_FLASHING_0P5HZ", "LIGHT_SEQUENCE_RED_BLUE_FLASHING_1HZ", "LIGHT_SEQUENCE_RED_BLUE_FLASHING_2HZ", "LIGHT_SEQUENCE_RED_BLUE_FLASHING_4HZ", "LIGHT_SEQUENCE_RED_BLUE_PULSATING_0P5HZ", "LIGHT_SEQUENCE_RED_BLUE_PULSATING_1HZ", "LIGHT_SEQUENCE_RED_BLUE_PULSATING_2HZ", "LIGHT_SEQUENCE_RED_BLUE_PULSATING_4HZ", "LIGHT_SEQUENCE_RED_YELLOW_FLASHING_0P5HZ", "LIGHT_SEQUENCE_RED_YELLOW_FLASHING_1HZ", "LIGHT_SEQUENCE_RED_YELLOW_FLASHING_2HZ", "LIGHT_SEQUENCE_RED_YELLOW_FLASHING_4HZ", "LIGHT_SEQUENCE_RED_YELLOW_PULSATING_0P5HZ", "LIGHT_SEQUENCE_RED_YELLOW_PULSATING_1HZ", "LIGHT_SEQUENCE_RED_YELLOW_PULSATING_2HZ", "LIGHT_SEQUENCE_RED_YELLOW_PULSATING_4HZ"});
        AppCompatSpinner nightmodeSpinner3 = (NightmodeSpinner) _$_findCachedViewById(nl.talririx.R.id.fm1LightSequenceSpinner);
        Intrinsics.checkExpressionValueIsNotNull(nightmodeSpinner3, "fm1LightSequenceSpinner");
        nightmodeSpinner3.setAdapter(lightSequenceAdapter);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
