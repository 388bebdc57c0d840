/*
 * Routes clicks from the report screen's views to ReportAnimalOnRoadActivity; each listener holds
 * an action code and the activity, and onClick picks the step to run by that code.
 */
package nl.talririx.controllers.activities.report;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;


    public ButtonClickListener(int action, Object targetObj) {
        this.action = action;
        target = targetObj;
    }

    @Override
    public final void onClick(View v) {
        // Codes 1 to 3 set the answer to 0, 1 or 2, code 0 sends the report and code 4 closes the
        // screen; any other code throws a NullPointerException.
        switch (action) {
            case 0:
                ReportAnimalOnRoadActivity.sendReport((ReportAnimalOnRoadActivity) target);
                break;
            case 1:
                ReportAnimalOnRoadActivity.animalStateChangeButton((ReportAnimalOnRoadActivity) target, 0);
                break;
            case 2:
                ReportAnimalOnRoadActivity.animalStateChangeButton((ReportAnimalOnRoadActivity) target, 1);
                break;
            case 3:
                ReportAnimalOnRoadActivity.animalStateChangeButton((ReportAnimalOnRoadActivity) target, 2);
                break;
            case 4:
                ((ReportAnimalOnRoadActivity) target).finish();
                break;
            default:
                throw null;
        }

    }
}
