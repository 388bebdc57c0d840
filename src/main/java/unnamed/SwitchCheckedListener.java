/*
 * Three shared listeners, ZERO, ONE and TWO, each tie one settings switch to a boolean preference:
 * bumpmeisterEnabled, extraClosedLanesDynamicMaxSpeed and enableCitsAbroad, in that order. On
 * every change, checked or not, the new state is saved first. The FlitsBackgroundService instance
 * from NotificationService.getInstance is then stopped and started again.
 */
package unnamed;

import android.widget.CompoundButton;

import app.alerts.PreferenceKeys;
import app.service.BaseService;
import app.tasks.factory.FlitsBackgroundService;

public final class SwitchCheckedListener
implements CompoundButton.OnCheckedChangeListener {

    public static final SwitchCheckedListener ZERO = new SwitchCheckedListener(0);

    public static final SwitchCheckedListener ONE = new SwitchCheckedListener(1);

    public static final SwitchCheckedListener TWO = new SwitchCheckedListener(2);

    /**
     * Selects the preference; only 0, 1 and 2 are handled, and any other value throws
     * NullPointerException.
     */
    public final int kind;

    // Stores the new switch state and restarts the background service to apply it
    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean isChecked) {
        switch (kind) {
        case 0: {
            PreferenceKeys.bumpmeisterEnabled.putBoolean(compoundbutton.getContext(), isChecked);
            BaseService baseservice = (FlitsBackgroundService) FlitsBackgroundService.NotificationService.getInstance(compoundbutton.getContext());
            baseservice.stop();
            baseservice.start();
            return;
        }

        case 1: {
            PreferenceKeys.extraClosedLanesDynamicMaxSpeed.putBoolean(compoundbutton.getContext(), isChecked);
            BaseService baseservice = (FlitsBackgroundService) FlitsBackgroundService.NotificationService.getInstance(compoundbutton.getContext());
            baseservice.stop();
            baseservice.start();
            return;
        }

        case 2: {
            // This key comes from app.alert.PreferenceKeys, a different class from the app.alerts
            // one that the other two cases use.
            app.alert.PreferenceKeys.enableCitsAbroad.putBoolean(compoundbutton.getContext(), isChecked);
            BaseService baseservice = (FlitsBackgroundService) FlitsBackgroundService.NotificationService.getInstance(compoundbutton.getContext());
            baseservice.stop();
            baseservice.start();
            return;
        }

        default:
            throw null;
        }
    }

    public SwitchCheckedListener(int kind) {
        this.kind = kind;
    }
}
