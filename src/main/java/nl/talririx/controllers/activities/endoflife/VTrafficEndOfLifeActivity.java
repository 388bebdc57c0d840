package nl.talririx.controllers.activities.endoflife;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;
import nl.talririx.models.enums.VTrafficState;

/**
 * Tells the user that this app is phased out or no longer supported, as the downloaded
 * configuration announced it (PreferenceKeys.vtrafficState); opened from the end-of-life
 * notification ("fromNotification") and closed with its button.
 */
public class VTrafficEndOfLifeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vtraffic_end_of_life);
        VTrafficState state = VTrafficState.valueOf(PreferenceKeys.vtrafficState.getStringOrEmpty(this));
        // The same text as the notification: END_OF_LIFE gives the first message, the others the second.
        ((TextView) findViewById(R.id.endOfLifeMessage)).setText(state == VTrafficState.END_OF_LIFE
                ? R.string.v_traffic_end_of_life_notification_1 : R.string.v_traffic_end_of_life_notification_2);
        findViewById(R.id.endOfLifeClose).setOnClickListener(view -> finish());
    }
}
