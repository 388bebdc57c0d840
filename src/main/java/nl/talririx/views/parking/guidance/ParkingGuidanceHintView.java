package nl.talririx.views.parking.guidance;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.parking.map.guidance.HintClickListener;
import app.parking.map.guidance.HintShowListener;
import kotlin.jvm.functions.Function1;

/**
 * The hint above a route that parkings near its destination are known: it slides in from the top
 * and hands itself to the action given when tapped.
 */
public class ParkingGuidanceHintView extends FrameLayout {
    private static final long SLIDE_DURATION = 200L;

    public ParkingGuidanceHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Slides the hint in; a tap runs action with this view. */
    public final void show(Function1<? super ParkingGuidanceHintView, kotlin.Unit> action) {
        setOnClickListener(new HintClickListener(this, action));
        setTranslationY(-(float) getMeasuredHeight());
        animate().translationY(0f).setListener(new HintShowListener(this)).setDuration(SLIDE_DURATION).start();
    }
}
