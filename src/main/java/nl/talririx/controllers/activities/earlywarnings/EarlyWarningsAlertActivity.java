package nl.talririx.controllers.activities.earlywarnings;

import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.state.LocationHistory;
import app.utils.AppUtils;
import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.fmcore.models.data.earlywarnings.EarlyWarning;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

/**
 * The full-screen alert of an early warning in the foreground, also opened from its notification:
 * the warning's icon and title, the distance to it, on its two-colour gradient. It follows the
 * warning the alert bridge last passed on and closes when that warning ends; its button closes it.
 */
public class EarlyWarningsAlertActivity extends BaseActivity {

    /** The early warning being alerted, set by the alert bridge; null once it has ended. */
    public static final BehaviorSubject<EarlyWarning> busEarlyWarning = BehaviorSubject.create((EarlyWarning) null);

    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_early_warnings_alert);
        findViewById(R.id.earlyWarningsAlertClose).setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        subscription = busEarlyWarning.observeOn(AndroidSchedulers.mainThread()).subscribe(this::show);
    }

    @Override
    protected void onPause() {
        subscription.unsubscribe();
        super.onPause();
    }

    private void show(EarlyWarning earlyWarning) {
        if (earlyWarning == null) {
            finish();
            return;
        }
        findViewById(R.id.earlyWarningsAlertBackground).setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{earlyWarning.getStartColor(), earlyWarning.getEndColor()}));
        ((ImageView) findViewById(R.id.earlyWarningsAlertIcon)).setImageResource(earlyWarning.getIconResource());
        ((TextView) findViewById(R.id.earlyWarningsAlertTitle)).setText(earlyWarning.getTitle());
        // As in the warning's notification: rounded to 25 m from the last known location, else "right now".
        Location location = LocationHistory.lastLocation;
        ((TextView) findViewById(R.id.earlyWarningsAlertDistance)).setText(location == null ? getString(R.string.right_now)
                : getString(R.string.common_distance_in_x_m, String.valueOf(AppUtils.distanceToRounded(location, earlyWarning.getLocation(), 25))));
    }
}
