package nl.talririx.fmcore.views;

import android.animation.TimeAnimator;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import app.alert.DimensionUtils;

import java.util.concurrent.TimeUnit;

import kotlin.Metadata;

import nl.talririx.fmcore.R;

@Metadata(d1 = "\0t\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\t\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0007\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u00012\u00020\u0002B\u000f\b\u0016\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005B\u0017\b\u0016\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0010\u0010!\u001a\u00020\"2\u0006\u0010#\u001a\u00020\u0012H\u0002J\b\u0010$\u001a\u00020\"H\u0002J\b\u0010%\u001a\u00020\"H\u0014J\u0010\u0010&\u001a\u00020\"2\u0006\u0010'\u001a\u00020(H\u0014J \u0010)\u001a\u00020\"2\u0006\u0010*\u001a\u00020\u00172\u0006\u0010#\u001a\u00020\u00122\u0006\u0010+\u001a\u00020\u0012H\u0016J\u0006\u0010,\u001a\u00020\"J\u0006\u0010-\u001a\u00020\"J\u000e\u0010.\u001a\u00020\"2\u0006\u0010\u0011\u001a\u00020\u0012J\u000e\u0010/\u001a\u00020\"2\u0006\u00100\u001a\u00020 J\u0014\u00101\u001a\u00020\"2\f\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\"02J\u000e\u00101\u001a\u00020\"2\u0006\u0010\u001c\u001a\u00020\u001dJ\u0006\u00103\u001a\u00020\"R\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0014X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0016\u001a\u0004\u0018\u00010\u0017X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u001bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001c\u001a\u0004\u0018\u00010\u001dX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001e\u001a\u00020\u0014X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001f\u001a\u0004\u0018\u00010 X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u00064", d2 = {"Lnl/talririx/fmcore/views/ProgressButton;",
        "Landroidx/appcompat/widget/AppCompatButton;", "Landroid/animation/TimeAnimator$TimeListener;", "context",
        "Landroid/content/Context;", "(Landroid/content/Context;)V", "attrs", "Landroid/util/AttributeSet;",
        "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "backgroundColorRes", "", "backgroundPaint",
        "Landroid/graphics/Paint;", "clipPath", "Landroid/graphics/Path;", "cornerRadius", "cornerRadiusDp", "duration",
        "", "isPaused", "", "pausedTime", "progressAnimator", "Landroid/animation/TimeAnimator;", "progressColor",
        "progressPaint", "progressWidth", "", "runOnProgressFinish", "Ljava/lang/Runnable;", "showTime", "uneditedText",
        "", "addTimeToString", "", "totalTime", "init", "onDetachedFromWindow", "onDraw", "canvas",
        "Landroid/graphics/Canvas;", "onTimeUpdate", "animation", "deltaTime", "pause", "resume", "setDuration",
        "setUneditedText", "text", "start", "Lkotlin/Function0;", "stop", "fmcore_release"}, mv = {1, 1, 16})
public final class ProgressButton extends androidx.appcompat.widget.AppCompatButton implements android.animation.TimeAnimator.TimeListener {
    
    /**
     * Paint used for anything other than the progress
     */
    @org.jetbrains.annotations.NotNull()
    public final android.graphics.Paint backgroundPaint = new Paint();
    
    /**
     * Paint used for the progress
     */
    @org.jetbrains.annotations.NotNull()
    public final android.graphics.Paint progressPaint = new Paint();
    public float progressWidth;
    @org.jetbrains.annotations.NotNull()
    public final android.graphics.Path clipPath = new Path();
    public int cornerRadius;
    public int backgroundColorRes;
    public int progressColor;
    public long pausedTime;
    public boolean isPaused = false;
    public boolean showTime;
    public long duration;
    @org.jetbrains.annotations.NotNull()
    public java.lang.String uneditedText;
    @org.jetbrains.annotations.Nullable()
    public java.lang.Runnable runOnProgressFinish;
    public android.animation.TimeAnimator progressAnimator;
    
    /**
     * Starts the progress, will run [runOnProgressFinish] -> Should be called once you are ready
     */
    public final void start(@org.jetbrains.annotations.NotNull()
    kotlin.jvm.functions.Function0<kotlin.Unit> runOnProgressFinish) {
        this.runOnProgressFinish = new ProgressFinishRunnable(runOnProgressFinish);
        isPaused = false;
        pausedTime = 0L;
        TimeAnimator animator = progressAnimator;
        if (animator != null) {
            animator.start();
        }
    }
    
    /**
     * Convenience method to stop the progress
     */
    public final void stop() {
        runOnProgressFinish = null;
        TimeAnimator animator = progressAnimator;
        if (animator != null) {
            animator.cancel();
        }
        progressWidth = 0.0F;
        setText(uneditedText);
    }
    
    public final void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setBackground(null);
        setAllCaps(false);
        TimeAnimator animator = new TimeAnimator();
        progressAnimator = animator;
        if (animator != null) {
            animator.setTimeListener(this);
        }
        DimensionUtils.dpToPx(cornerRadius);
        uneditedText = String.valueOf(getText());
    }
    
    @java.lang.Override()
    public void onDraw(@org.jetbrains.annotations.NotNull()
    android.graphics.Canvas canvas) {
        // Clip everything to a pill shape
        clipPath.reset();
        clipPath.addRoundRect(0.0F, 0.0F, getWidth(), getHeight(), getHeight() / 2, getHeight() / 2, Path.Direction.CW);
        canvas.clipPath(clipPath);
        canvas.drawRect(0 + progressWidth, 0.0F, canvas.getWidth(), canvas.getHeight(), backgroundPaint);
        canvas.drawRect(0.0F, 0.0F, progressWidth, canvas.getHeight(), progressPaint);
        super.onDraw(canvas);
    }
    
    @java.lang.Override()
    public void onTimeUpdate(@org.jetbrains.annotations.NotNull()
    android.animation.TimeAnimator animation, long totalTime, long deltaTime) {
        long pausedTime = this.pausedTime;
        long duration = this.duration;
        float progress = (totalTime * 1.0F - pausedTime * 1.0F) / duration * 1.0F;
        if (!isPaused) {
            long secondsLeft = TimeUnit.MILLISECONDS.toSeconds(duration - (totalTime - pausedTime));
            setText(secondsLeft >= 0L && showTime ? uneditedText + " (" + secondsLeft + ")" : uneditedText);
            int measuredWidth = getMeasuredWidth();
            progressWidth = (DimensionUtils.dpToPx(5) + measuredWidth) * progress;
            invalidate();
        } else {
            // While paused, shift the start so the progress does not advance
            this.pausedTime = pausedTime + deltaTime;
        }
        if (progress >= 1.0F) {
            TimeAnimator animator = progressAnimator;
            if (animator != null) {
                animator.cancel();
            }
            Runnable finishAction = runOnProgressFinish;
            if (finishAction != null) {
                try {
                    finishAction.run();
                } catch (Exception e) {
                    // Failures of the finish callback are logged
                    Log.e("ProgressButton", "Progress finish callback failed", e);
                }
            }
        }
    }
    
    @java.lang.Override()
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TimeAnimator animator = progressAnimator;
        if (animator != null) {
            animator.cancel();
        }
    }
    
    public ProgressButton(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    android.util.AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressButton);
        cornerRadius = array.getInt(R.styleable.ProgressButton_radiusCorner, 0);
        backgroundColorRes = array.getColor(R.styleable.ProgressButton_bgColor, 0);
        progressColor = array.getColor(R.styleable.ProgressButton_progressColor, 0);
        duration = array.getInt(R.styleable.ProgressButton_duration, 0);
        showTime = array.getBoolean(R.styleable.ProgressButton_showTime, true);
        array.recycle();
        backgroundPaint.setColor(backgroundColorRes);
        backgroundPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.FILL);
        init();
    }
    
    public ProgressButton(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super(context);
        init();
    }
}
