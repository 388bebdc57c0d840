package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import app.alerts.PreferenceKeys;

/**
 * Writes a switch's state to a preference: id 0 to firstSwitchEnabled, id 1 to
 * secondSwitchEnabled. $outer must be a Context. This also runs on programmatic setChecked calls.
 */
public final class ToggleSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int $id;
    public final Object $outer;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.$id) {
            case 0:
                PreferenceKeys.firstSwitchEnabled.set((Context) this.$outer, z);
                return;
            case 1:
                PreferenceKeys.secondSwitchEnabled.set((Context) this.$outer, z);
                return;
            default:
                throw null;
        }
    }

    public ToggleSwitchListener(int i, Object obj) {
        this.$id = i;
        this.$outer = obj;
    }
}
