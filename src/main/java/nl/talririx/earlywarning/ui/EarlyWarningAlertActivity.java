/*
 * Shows one emergency-vehicle warning full screen. onCreate builds the layout and a background,
 * then fills the views from a notification carried in the starting intent. While the activity is
 * resumed it is registered as a listener with EarlyWarningManager, so later updates arrive through
 * onEarlyWarningNotificationUpdate and redraw the same views; onPause removes it again. A null
 * update closes the screen, and each resume cancels the posted notification through
 * EarlyWarningNotificationManagerUtils.
 */
package nl.talririx.earlywarning.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import nl.talririx.earlywarning.R;
import nl.talririx.earlywarning.extensions.Int_ExtensionsKt;
import nl.talririx.earlywarning.manager.EarlyWarningManager;
import nl.talririx.earlywarning.manager.EarlyWarningNotificationListener;
import nl.talririx.earlywarning.model.EarlyWarningNotification;
import nl.talririx.earlywarning.util.EarlyWarningNotificationManagerUtils;
import nl.talririx.earlywarning.util.EarlyWarningNotificationUtils;
import nl.talririx.earlywarning.util.EarlyWarningScreenshotUtils;
import nl.talririx.earlywarning.view.EarlyWarningNotificationView;

/*
 * This is the activity which is used as a notification
 */
public final class EarlyWarningAlertActivity extends Activity implements EarlyWarningNotificationListener {

    /**
     * Intent extra keys read in onCreate: a boolean that picks a screenshot background over a
     * plain white one, and a parcelable EarlyWarningNotification to show at once.
     */
    public static final String EXTRA_TOOK_SCREENSHOT = "nl.talririx.flister.EXTRA_TOOK_SCREENSHOT";
    public static final String EXTRA_EARLYWARNING_NOTIFICATION = "nl.talririx.flister.EXTRA_EARLYWARNING_NOTIFICATION";
    public static final Companion Companion = new Companion();

    // Views
    public EarlyWarningNotificationView earlyWarningNotificationView;
    public ImageView iconImageView;
    public TextView titleTextView;
    public TextView distanceTextView;
    public View backgroundView;
    public ImageView blurredBackgroundView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.earlywarning_alert);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Each lookup returns null if the layout has no view with that id, which is why every
        // later use of these fields is null-checked.
        earlyWarningNotificationView = findViewById(R.id.earlyWarningNotification);
        iconImageView = findViewById(android.R.id.icon);
        titleTextView = findViewById(android.R.id.title);
        distanceTextView = findViewById(android.R.id.text1);
        backgroundView = findViewById(android.R.id.background);
        blurredBackgroundView = findViewById(R.id.blurredBackground);

        // A missing extra counts as false, so the white background is the default.
        if (getIntent().getBooleanExtra(EXTRA_TOOK_SCREENSHOT, false)) {
            if (blurredBackgroundView != null) {
                blurredBackgroundView.setImageBitmap(EarlyWarningScreenshotUtils.INSTANCE.getScreenshotBitmap(getApplicationContext()));
            }
        } else {
            if (blurredBackgroundView != null) {
                blurredBackgroundView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.white));
            }
        }

        // Show the notification passed in the intent, if there is one
        if (getIntent().hasExtra(EXTRA_EARLYWARNING_NOTIFICATION)) {
            // The location is passed as null here, so the direction view is left unset until a
            // listener update brings a location; title, background, icon and distance are still
            // filled from the intent's notification.
            onEarlyWarningNotificationUpdate(null, (EarlyWarningNotification) getIntent().getParcelableExtra(EXTRA_EARLYWARNING_NOTIFICATION));
        }
    }

    /**
     * Each call rewrites every view it can reach, so repeated updates from the manager simply
     * replace what the previous one showed.
     */
    @Override
    public void onEarlyWarningNotificationUpdate(Location userLocation, EarlyWarningNotification earlyWarningNotification) {
        // Check if we have earlyWarningNotification, otherwise finish activity
        if (earlyWarningNotification == null) {
            finish();
            return;
        }
        // Call method to update UI elements
        if (userLocation != null && earlyWarningNotificationView != null) {
            earlyWarningNotificationView.setEarlyWarningNotification(userLocation.getBearing(), earlyWarningNotification);
        }
        if (titleTextView != null) {
            titleTextView.setText(earlyWarningNotification.getName());
        }
        if (backgroundView != null) {
                backgroundView.setBackgroundDrawable(EarlyWarningNotificationUtils.INSTANCE.getBackgroundDrawableForEarlyWarningNotification(earlyWarningNotification));
        }
        // Same type-to-drawable mapping as
        // EarlyWarningNotificationUtils.getEarlyWarningNotificationTypeIcon; any type other than
        // the three listed gets the generic emergency_service icon.
        switch (earlyWarningNotification.getType()) {
            case FIRE_DEPARTMENT: {
                if (iconImageView != null) {
                    iconImageView.setImageResource(R.drawable.firedepartment);
                }
                break;
            }
            case AMBULANCE: {
                if (iconImageView != null) {
                    iconImageView.setImageResource(R.drawable.ambulance);
                }
                break;
            }
            case POLICE: {
                if (iconImageView != null) {
                    iconImageView.setImageResource(R.drawable.police);
                }
                break;
            }
            default: {
                if (iconImageView != null) {
                    iconImageView.setImageResource(R.drawable.emergency_service);
                }
                break;
            }
        }
        if (distanceTextView != null) {
            // The double distance is truncated to int before roundTo25, so 137.9 becomes 137
            // first; the result is inserted as a string into the x_meters resource.
            distanceTextView.setText(getString(R.string.x_meters, String.valueOf(Int_ExtensionsKt.roundTo25((int) earlyWarningNotification.getDistance()))));
        }
    }

    @Override
    public void onPause() {
        // Unregistering before super.onPause stops the manager from calling into the activity once
        // it leaves the foreground.
        EarlyWarningManager.INSTANCE.removeEarlyWarningNotificationListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The notification is cancelled before the listener is registered; together with onPause
        // this means the listener is held only while the screen is resumed.
        EarlyWarningNotificationManagerUtils.cancelNotification(getApplicationContext());
        EarlyWarningManager.INSTANCE.addEarlyWarningNotificationListener(this);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
