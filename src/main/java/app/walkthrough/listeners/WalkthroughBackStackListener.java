/*
 * Keeps the walkthrough toolbar's home indicator in step with the activity's fragment back stack.
 * Any stacked entry shows the BACK indicator, and an empty stack shows CLOSE. indicatorIcon maps
 * each Indicator constant to a drawable resource by its ordinal.
 */
package app.walkthrough.listeners;

import androidx.appcompat.app.ActionBar;

import com.vtrafic.app.R;

import kotlin.NoWhenBranchMatchedException;

import androidx.fragment.app.FragmentManager;

import nl.talririx.controllers.activities.walkthrough.WalkthroughActivity;
import nl.talririx.models.enums.Indicator;

import kotlin.jvm.internal.Intrinsics;

public final class WalkthroughBackStackListener implements FragmentManager.OnBackStackChangedListener {

    private final WalkthroughActivity activity;

    public WalkthroughBackStackListener(WalkthroughActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
        // Counts entries on the activity's own support fragment manager; for example, 0 selects
        // CLOSE and 2 selects BACK.
        final int backStackCount = supportFragmentManager.getBackStackEntryCount();

        final ActionBar supportActionBar = activity.getSupportActionBar();
        // With no action bar the change is ignored, and no icon is set.
        if (supportActionBar != null) {
            // Back arrow while fragments are stacked, close icon on the first page
            supportActionBar.setHomeAsUpIndicator(indicatorIcon(backStackCount > 0 ? Indicator.BACK : Indicator.CLOSE));
        }
    }

    /**
     * Switches on ordinal(), so each case depends on the declaration order of Indicator.
     * Reordering or inserting constants changes which drawable each one gets, and an ordinal above
     * 5 throws NoWhenBranchMatchedException.
     */
    private static int indicatorIcon(final Indicator indicator) {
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
