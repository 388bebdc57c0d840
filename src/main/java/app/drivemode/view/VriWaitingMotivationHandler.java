/*
 * Shows a traffic light's wait motivation in a VRIWaitingMotivationView for each CitsTrafficLight
 * array on the bus. Text is shown only when the array is non-empty, the
 * vriWaitingMotivationEnabled preference is on, and some light has a non-empty motivation. In that
 * case the first such light's text goes into the label and the view slides in. Every other case
 * slides the view out.
 */
package app.drivemode.view;

import rx.functions.Action1;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.alerts.PreferenceKeys;
import app.cits.ViewAnimationsKt;
import app.phoneid.prefs.PrefValue;

import java.util.HashMap;

import nl.talririx.R;
import nl.talririx.fmcore.models.data.cits.CitsTrafficLight;
import nl.talririx.views.VRIWaitingMotivationView;

public final class VriWaitingMotivationHandler<T> implements Action1<CitsTrafficLight[]> {
    public final VriWaitingMotivationSubscriber owner;

    public VriWaitingMotivationHandler(VriWaitingMotivationSubscriber vriWaitingMotivationSubscriber) {
        this.owner = vriWaitingMotivationSubscriber;
    }

    public final void call(CitsTrafficLight[] citsTrafficLightArr) {
        Context context;
        int length;
        // length is 1 for an empty array and 0 otherwise, so length ^ 1 is nonzero exactly when
        // the array has entries.
        if (citsTrafficLightArr.length == 0) {
            length = 1;
        } else {
            length = 0;
        }
        if ((length ^ 1) != 0) {
            PrefValue prefValue = PreferenceKeys.vriWaitingMotivationEnabled;
            context = this.owner.view.getContext();
            if (prefValue.getBoolean(context)) {
                // First traffic light that has a non-empty wait motivation
                CitsTrafficLight firstWithMotivation = null;
                int lightCount = citsTrafficLightArr.length;
                int i = 0;
                while (i < lightCount) {
                    CitsTrafficLight citsTrafficLight = citsTrafficLightArr[i];
                    CitsTrafficLight trafficLight;
                    // instanceof is false for a null element, so null entries give a null
                    // motivation and are skipped.
                    if (citsTrafficLight instanceof CitsTrafficLight) {
                        trafficLight = citsTrafficLight;
                    } else {
                        trafficLight = null;
                    }
                    String waitMotivation;
                    if (trafficLight != null) {
                        waitMotivation = trafficLight.getWaitMotivation();
                    } else {
                        waitMotivation = null;
                    }
                    int length3;
                    if (waitMotivation == null || waitMotivation.length() == 0) {
                        length3 = 1;
                    } else {
                        length3 = 0;
                    }
                    // For example, given {null, a light with an empty motivation, a light with a
                    // non-empty one}, the loop skips the first two and picks the third.
                    if ((length3 ^ 1) != 0) {
                        firstWithMotivation = citsTrafficLight;
                        break;
                    }
                    i++;
                }
                if (firstWithMotivation != null) {
                    VRIWaitingMotivationView motivationView = this.owner.view;
                    int labelId = R.id.label;
                    // The map is created on first use and keyed by the boxed id. A miss falls back
                    // to findViewById and stores the result.
                    if (motivationView.viewCache == null) {
                        motivationView.viewCache = new HashMap<>();
                    }
                    View view = (View) motivationView.viewCache.get(Integer.valueOf(labelId));
                    if (view == null) {
                        view = motivationView.findViewById(labelId);
                        motivationView.viewCache.put(Integer.valueOf(labelId), view);
                    }
                    TextView textView = (TextView) view;
                    textView.setText(firstWithMotivation.getWaitMotivation());
                    ViewAnimationsKt.slideTopMargin(this.owner.view, true, 200L);
                    return;
                }
                // Reached when the preference is on but no light has a motivation.
                ViewAnimationsKt.slideTopMargin(this.owner.view, false, 200L);
                return;
            }
        }
        // Reached for an empty array or a disabled preference.
        ViewAnimationsKt.slideTopMargin(this.owner.view, false, 200L);
    }
}
