package nl.talririx.models.listitems.welrenix;

import android.content.Context;

import app.alerts.AppPreferences;
import nl.talririx.fmcore.data.model.reports.WelreNix;
import nl.talririx.interfaces.baselistitem.BaseListItem;

/**
 * A speed camera in the mute lists of the settings: tapping the row mutes or unmutes its alerts.
 * The content hash holds the mute state at the time the row was made, so a toggled row is bound
 * again.
 */
public final class MuteWelreNixListItem implements BaseListItem {
    public final WelreNix welreNix;
    public final boolean muted;

    public MuteWelreNixListItem(Context context, WelreNix welreNix) {
        this.welreNix = welreNix;
        this.muted = AppPreferences.isReportMuted(welreNix, context);
    }

    public final WelreNix getWelreNix() {
        return welreNix;
    }

    @Override
    public int getItemViewType() {
        return 71;
    }

    @Override
    public int getItemId() {
        return welreNix.hashCode();
    }

    @Override
    public int getContentHash() {
        return welreNix.hashCode() * 31 + (muted ? 1 : 0);
    }
}
