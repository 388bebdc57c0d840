/*
 * Shows or hides the speed-advice notice of a SpeedAdviceView for each CitsSpeedAdviceWrapper on
 * the bus. An added advice puts its speed into the speed_advice_notice string and slides the view
 * in, and any other wrapper slides it out. The notice TextView is found through the view's lazily
 * created viewCache.
 */
package app.drivemode.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.cits.ViewAnimationsKt;

import java.util.HashMap;

import nl.talririx.fmcore.models.data.cits.CitsSpeedAdvice;
import nl.talririx.fmcore.models.eventbuses.cits.CitsSpeedAdviceWrapper;
import nl.talririx.views.SpeedAdviceView;

import rx.functions.Action1;

public final class SpeedAdviceNoticeUpdater<T> implements Action1<CitsSpeedAdviceWrapper> {
    public final SpeedAdviceSubscriber owner;

    public SpeedAdviceNoticeUpdater(SpeedAdviceSubscriber speedAdviceSubscriber) {
        this.owner = speedAdviceSubscriber;
    }

    public final void call(CitsSpeedAdviceWrapper citsSpeedAdviceWrapper) {
        if (citsSpeedAdviceWrapper.getAdded()) {
            SpeedAdviceView speedAdviceView = this.owner.view;
            int speedAdviceNotice = R.id.speedAdviceNotice;
            // The cache map is created on first use. A miss falls back to findViewById and stores
            // the result, so later updates skip the lookup.
            if (speedAdviceView.viewCache == null) {
                speedAdviceView.viewCache = new HashMap<>();
            }
            View view = (View) speedAdviceView.viewCache.get(speedAdviceNotice);
            if (view == null) {
                view = speedAdviceView.findViewById(speedAdviceNotice);
                speedAdviceView.viewCache.put(speedAdviceNotice, view);
            }
            TextView textView = (TextView) view;
            Context context = this.owner.view.getContext();
            Object[] objArr = new Object[1];
            StringBuilder builder = new StringBuilder().append("");
            CitsSpeedAdvice speedAdvice = citsSpeedAdviceWrapper.getSpeedAdvice();
            // A null advice leaves adviceKph null, and appending it yields the text null as the
            // format argument. Otherwise an advice of 80 becomes "80".
            Integer adviceKph = null;
            if (speedAdvice != null) {
                adviceKph = Integer.valueOf(speedAdvice.getAdviceKph());
            }
            builder.append(adviceKph);
            objArr[0] = builder.toString();
            textView.setText(context.getString(R.string.speed_advice_notice, objArr));
            ViewAnimationsKt.slideTopMargin(this.owner.view, true, 200L);
            return;
        }
        ViewAnimationsKt.slideTopMargin(this.owner.view, false, 200L);
    }
}
