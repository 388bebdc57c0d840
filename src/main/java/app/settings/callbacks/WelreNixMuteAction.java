/*
 * Toggles the muted state of a WelreNix through AppPreferences.toggleReportMuted. It shows the
 * result in a colored snackbar and, when the fragment holds a menu item, in that item's icon.
 */
package app.settings.callbacks;

import android.content.Context;
import android.view.MenuItem;

import com.vtrafic.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import nl.talririx.controllers.fragments.settings.advanced.general.SettingsWelreNixManagementFragment;
import nl.talririx.fmcore.data.model.reports.WelreNix;

import app.alerts.ColorUtils;

/**
 * Mute callback for a speed camera. The Boolean from toggleReportMuted is handled three ways: true, false and
 * null.
 */
public final class WelreNixMuteAction extends Lambda<Unit> implements Function2<Context, WelreNix, Unit> {
    public final SettingsWelreNixManagementFragment fragment;

    @Override
    public Unit invoke(Context context, WelreNix welreNix) {
        Boolean isMuted = app.alerts.AppPreferences.toggleReportMuted(welreNix, context);
        // Each branch reads strings and drawables through the context argument, not through the
        // fragment.
        if (isMuted != null) {
            if (isMuted) {
                ColorUtils.showColoredSnackbar(context, context.getString(R.string.flitspaalbeheer_dempen_nietgewaarschuwd), 0);
                // The fragment's menuItem may be null; the icon change is then skipped and only
                // the snackbar appears.
                MenuItem menuItem = fragment.menuItem;
                if (menuItem != null) {
                    menuItem.setIcon(context.getDrawable(R.drawable.ic_action_ontdempen));
                }
            } else {
                ColorUtils.showColoredSnackbar(context, context.getString(R.string.flitspaalbeheer_dempen_gewaarschuwd), 0);
                MenuItem menuItem = fragment.menuItem;
                if (menuItem != null) {
                    menuItem.setIcon(context.getDrawable(R.drawable.ic_action_dempen));
                }
            }
        } else {
            // On null, the welrenix_has_muted_type message shows and the icon matches the true
            // case.
            ColorUtils.showColoredSnackbar(context, context.getString(R.string.welrenix_has_muted_type), 0);
            MenuItem menuItem = fragment.menuItem;
            if (menuItem != null) {
                menuItem.setIcon(context.getDrawable(R.drawable.ic_action_ontdempen));
            }
        }
        return Unit.INSTANCE;
    }

    public WelreNixMuteAction(SettingsWelreNixManagementFragment fragment) {
        // The arity 2 matches invoke's Context and WelreNix parameters.
        super(2);
        this.fragment = fragment;
    }

}
