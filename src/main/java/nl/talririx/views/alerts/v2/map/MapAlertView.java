package nl.talririx.views.alerts.v2.map;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.alerts.map.internal.FadeInUpdateListener;
import app.alerts.map.internal.FadeOutUpdateListener;
import app.alerts.map.internal.HideAnimatorListener;
import app.alerts.map.internal.ShowAnimatorListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The alert card over the map. It enters from above, fading in, and leaves upward by its height
 * with shadow, fading out; isActive tells the map whether an alert is being shown.
 */
public class MapAlertView extends RelativeLayout {
    public boolean isActive;
    /** The measured height, so the hidden card sits just above its resting place. */
    public float heightWithShadow;
    public final kotlin.Lazy enterAnimator$delegate = kotlin.LazyKt.lazy(new EnterAnimatorFactory(this));
    public final kotlin.Lazy exitAnimator$delegate = kotlin.LazyKt.lazy(new ExitAnimatorFactory(this));

    public MapAlertView(Context context) {
        this(context, null);
    }

    public MapAlertView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Measures with zero specs, so a view that is GONE still gets its full height. */
    public final float measureHeightWithShadow() {
        measure(0, 0);
        heightWithShadow = getMeasuredHeight();
        return heightWithShadow;
    }

    /** Slides the card down into sight from one height above. */
    public static final class EnterAnimatorFactory extends Lambda<ObjectAnimator> implements Function0<ObjectAnimator> {
        public final MapAlertView view;

        public EnterAnimatorFactory(MapAlertView view) {
            super(0);
            this.view = view;
        }

        @Override
        public ObjectAnimator invoke() {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", -view.measureHeightWithShadow(), 0f);
            animator.setDuration(200L);
            animator.addUpdateListener(new FadeInUpdateListener(this));
            animator.addListener(new ShowAnimatorListener(this));
            return animator;
        }
    }

    /** Slides the card up out of sight by its height. */
    public static final class ExitAnimatorFactory extends Lambda<ObjectAnimator> implements Function0<ObjectAnimator> {
        public final MapAlertView view;

        public ExitAnimatorFactory(MapAlertView view) {
            super(0);
            this.view = view;
        }

        @Override
        public ObjectAnimator invoke() {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -view.measureHeightWithShadow());
            animator.setDuration(200L);
            animator.addUpdateListener(new FadeOutUpdateListener(this));
            animator.addListener(new HideAnimatorListener(this));
            return animator;
        }
    }
}
