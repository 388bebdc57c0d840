/*
 * Runs one of three UI actions on EvnoTroTestActivity, chosen by kind. Kind 0 redraws the main
 * list, kind 1 refreshes the list data and then redraws it, and kind 2 opens
 * EvnoTroTestAlarmActivity.
 */
package unnamed;

import android.content.Intent;
import android.widget.ListView;

import nl.talririx.R;
import nl.talririx.bluetooth.test.EvnoTroTestActivity;
import nl.talririx.bluetooth.test.EvnoTroTestAlarmActivity;

public final class EvnoTroTestRunnable implements Runnable
{

    public final int kind;
    public final Object target;

    @Override
    public final void run()
    {
        switch(kind)
        {
        case 0:
            ((ListView)((EvnoTroTestActivity)target)._$_findCachedViewById(R.id.mainListView)).invalidateViews();
            return;

        case 1:
            // The data is refreshed first so that the redraw that follows reflects it.
            EvnoTroTestActivity.refreshList((EvnoTroTestActivity)target);
            ((ListView)((EvnoTroTestActivity)target)._$_findCachedViewById(R.id.mainListView)).invalidateViews();
            return;

        case 2:
            Intent intent = new Intent((EvnoTroTestActivity)target, EvnoTroTestAlarmActivity.class);
            ((EvnoTroTestActivity)target).startActivity(intent);
            return;

        default:
            // Unknown kinds throw NullPointerException.
            throw null;
        }
    }

    public EvnoTroTestRunnable(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }
}
