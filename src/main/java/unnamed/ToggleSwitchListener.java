package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import app.alerts.PreferenceKeys;

/**
 * Writes a switch's state to a preference: id 0 to firstSwitchEnabled, id 1 to
 * secondSwitchEnabled. context must be a Context. This also runs on programmatic setChecked calls.
 */
public final class ToggleSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object context;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                PreferenceKeys.firstSwitchEnabled.set((Context) this.context, isChecked);
                return;
            case 1:
                PreferenceKeys.secondSwitchEnabled.set((Context) this.context, isChecked);
                return;
            default:
                throw null;
        }
    }

    public ToggleSwitchListener(int kind, Object context) {
        this.kind = kind;
        this.context = context;
    }
}
