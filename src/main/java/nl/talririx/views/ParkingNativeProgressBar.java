package nl.talririx.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.vtrafic.app.R;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.alerts.ColorUtils;

@Metadata(d1 = {"\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0007\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\0\u0018\u00002\u00020\u0001B\u001b\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010\u0012\u001a\u00020\u0013H\u0002J\u0010\u0010\u0014\u001a\u00020\u00132\u0006\u0010\u0015\u001a\u00020\u0016H\u0014J\u0018\u0010\u0017\u001a\u00020\u00132\u0006\u0010\u0018\u001a\u00020\b2\b\b\u0002\u0010\u0019\u001a\u00020\u001aR\u000e\u0010\u0007\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000e\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000f\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0010\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0011\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001b"}, d2 = {"Lnl/talririx/views/ParkingNativeProgressBar;", "Landroid/view/View;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "currentProgress", "", "dotColor", "", "dotPaint", "Landroid/graphics/Paint;", "maxProgress", "progressBackgroundColor", "progressBackgroundPaint", "progressColor", "progressPaint", "initialize", "", "onDraw", "canvas", "Landroid/graphics/Canvas;", "setProgress", "progress", "animated", "", "app_prodVTrafficRelease"}, k = 1, mv = {1, 1, 16})
public final class ParkingNativeProgressBar extends View {
    public float currentProgress;
    public int dotColor;
    public final Paint dotPaint;
    public float maxProgress;
    public int progressBackgroundColor;
    public final Paint progressBackgroundPaint;
    public int progressColor;
    public final Paint progressPaint;

    public ParkingNativeProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.progressBackgroundPaint = new Paint();
        this.dotPaint = new Paint();
        this.progressPaint = new Paint();
        this.maxProgress = 100.0f;
        this.dotColor = ContextCompat.getColor(context, R.color.nightmodeWhite);
        this.progressBackgroundColor = context.getColor(R.color.transparent_blue);
        this.progressColor = context.getColor(R.color.primaryColor);
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, nl.talririx.R.styleable.ParkingNativeProgressBar, 0, 0);
        try {
            this.progressColor = obtainStyledAttributes.getColor(0, this.progressColor);
            this.progressBackgroundColor = obtainStyledAttributes.getColor(1, this.progressBackgroundColor);
            this.dotColor = obtainStyledAttributes.getColor(2, this.dotColor);
            initialize();
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    public final void initialize() {
        Paint paint = this.progressBackgroundPaint;
        paint.setColor(this.progressBackgroundColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        Paint paint2 = this.dotPaint;
        paint2.setColor(this.dotColor);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setAntiAlias(true);
        Paint paint3 = this.progressPaint;
        paint3.setColor(this.progressColor);
        paint3.setStyle(Paint.Style.FILL);
        paint3.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float height = ((float) canvas.getHeight()) / 3.0f;
        float height2 = ((float) canvas.getHeight()) / 2.0f;
        float width = ((float) canvas.getWidth()) / 2.0f;
        float height3 = ((float) canvas.getHeight()) / 2.0f;
        float height4 = (canvas.getHeight() - ColorUtils.dpToPx(getContext(), 5)) / 2.0f;
        canvas.drawRect(0.0f, height2 - (height / ((float) 2)), ((float) canvas.getWidth()) - ColorUtils.dpToPx(getContext(), 2), height2 + (height / ((float) 2)), this.progressBackgroundPaint);
        if (this.currentProgress > 0.0f) {
            canvas.drawRect(ColorUtils.dpToPx(getContext(), 2), height2 - (height / ((float) 2)), ((this.currentProgress / this.maxProgress) * ((float) canvas.getWidth())) - ColorUtils.dpToPx(getContext(), 2), height2 + (height / ((float) 2)), this.dotPaint);
        }
        float f = this.currentProgress;
        if (f < ((float) 50)) {
            canvas.drawCircle(height3, height2, height3, this.dotPaint);
            canvas.drawCircle(width, height2, height3, this.progressBackgroundPaint);
            canvas.drawCircle(((float) canvas.getWidth()) - height3, height2, height3, this.progressBackgroundPaint);
            canvas.drawCircle(height3, height2, height4, this.progressPaint);
        } else if (f < ((float) 100)) {
            canvas.drawCircle(height3, height2, height3, this.dotPaint);
            canvas.drawCircle(width, height2, height3, this.dotPaint);
            canvas.drawCircle(((float) canvas.getWidth()) - height3, height2, height3, this.progressBackgroundPaint);
            canvas.drawCircle(width, height2, height4, this.progressPaint);
        } else {
            canvas.drawCircle(height3, height2, height3, this.dotPaint);
            canvas.drawCircle(width, height2, height3, this.dotPaint);
            canvas.drawCircle(((float) canvas.getWidth()) - height3, height2, height3, this.dotPaint);
            canvas.drawCircle(((float) canvas.getWidth()) - height3, height2, height4, this.progressPaint);
        }
    }

    // Default-argument constructor: bit 2 of the mask drops the attribute set
    public ParkingNativeProgressBar(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker marker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    public ParkingNativeProgressBar(Context context) {
        this(context, null, 2, null);
    }
}
