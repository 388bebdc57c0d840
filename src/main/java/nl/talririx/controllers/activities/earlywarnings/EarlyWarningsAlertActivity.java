package nl.talririx.controllers.activities.earlywarnings;

import android.os.Bundle;

import com.vtrafic.app.R;

import nl.talririx.controllers.activities.base.BaseActivity;

/**
 * The full-screen alert of an early warning in the foreground; its button closes it.
 */
public class EarlyWarningsAlertActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_early_warnings_alert);
        findViewById(R.id.earlyWarningsAlertClose).setOnClickListener(v -> finish());
    }
}
