package app.walkthrough.listeners;

import androidx.appcompat.app.ActionBar;

import com.vtrafic.app.R;

import kotlin.NoWhenBranchMatchedException;

import m1.l.a.m;

import nl.talririx.controllers.activities.walkthrough.WalkthroughActivity;
import nl.talririx.models.enums.Indicator;

import s0.v.c.k;

/**
 * Sets the action bar indicator from the fragment count each time this callback fires.
 */
public final class WalkthroughBackStackListener implements m.e {

    private final WalkthroughActivity activity;

    public WalkthroughBackStackListener(WalkthroughActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        final m supportFragmentManager = activity.getSupportFragmentManager();
        k.a(supportFragmentManager, "supportFragmentManager");
        final int backStackCount = supportFragmentManager.h();

        final ActionBar supportActionBar = activity.getSupportActionBar();
        // Without an action bar the indicator is simply left unchanged.
        if (supportActionBar != null) {
            // Back arrow while fragments are stacked, close icon on the first page
            supportActionBar.b(indicatorIcon(backStackCount > 0 ? Indicator.BACK : Indicator.CLOSE));
        }
    }

    private static int indicatorIcon(final Indicator indicator) {
        // This switch relies on Indicator's declaration order. Reordering or inserting constants
        // silently changes the icons. Any ordinal above 5 throws NoWhenBranchMatchedException.
        switch (indicator.ordinal()) {
            case 0:
                return R.drawable.ic_menu;
            case 1:
                return R.drawable.ic_arrow_back;
            case 2:
                return R.drawable.ic_arrow_back_black;
            case 3:
                return R.drawable.ic_action_close;
            case 4:
                return R.drawable.ic_close_black;
            case 5:
                return R.drawable.ic_hamburger_emoji;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
