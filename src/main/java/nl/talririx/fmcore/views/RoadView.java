package nl.talririx.fmcore.views;

import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.config.AppConfig;
import app.shared.core.data.road.RoadUtil;
import app.model.enums.UserCountries;
import app.log.LogUtil;

import kotlin.Metadata;
import kotlin.Unit;

import nl.talririx.fmcore.R;

@Metadata(d1 = "\0Z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0015\n\0\n\u0002\u0010\u0007\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u000b\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\r\n\u0002\b\u000b\u0018\0 :2\u00020\u0001:\u0001:B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0010\u0010'\u001a\u00020(2\u0006\u0010)\u001a\u00020*H\u0014J\u0018\u0010+\u001a\u00020(2\u0006\u0010,\u001a\u00020\u00162\u0006\u0010-\u001a\u00020\u0016H\u0014J*\u0010.\u001a\u00020(2\b\u0010/\u001a\u0004\u0018\u0001002\u0006\u00101\u001a\u00020\u00162\u0006\u00102\u001a\u00020\u00162\u0006\u00103\u001a\u00020\u0016H\u0014J\u0012\u00104\u001a\u00020(2\n\u00105\u001a\u00020\b\"\u00020\u0016J\u000e\u00106\u001a\u00020(2\u0006\u00107\u001a\u00020\u0016J\u000e\u00108\u001a\u00020(2\u0006\u00109\u001a\u00020\u001cR\u0010\u0010\u0007\u001a\u0004\u0018\u00010\bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\fX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u000e\u001a\u00020\u000f8BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0010\u0010\u0011R\u0014\u0010\u0012\u001a\u00020\f8BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0013\u0010\u0014R\u0014\u0010\u0015\u001a\u00020\u0016X\u0082\u000e\u00a2\u0006\b\n\0\u0012\u0004\b\u0017\u0010\u0018R\u0014\u0010\u0019\u001a\u00020\u0016X\u0082\u000e\u00a2\u0006\b\n\0\u0012\u0004\b\u001a\u0010\u0018R\u000e\u0010\u001b\u001a\u00020\u001cX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001d\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u001e\u001a\u00020\u00168BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u001f\u0010 R\u0014\u0010!\u001a\u00020\f8BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\"\u0010\u0014R\u0014\u0010#\u001a\u00020\u000f8BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b$\u0010\u0011R\u000e\u0010%\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010&\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006;", d2 = {"Lnl/talririx/fmcore/views/RoadView;",
        "Landroidx/appcompat/widget/AppCompatTextView;", "context", "Landroid/content/Context;", "attrs",
        "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "arrangeIds", "",
        "arrangedExtraMarginDp", "", "backgroundPaint", "Landroid/graphics/Paint;", "backgroundPaintDotted",
        "backgroundRectF", "Landroid/graphics/RectF;", "getBackgroundRectF", "()Landroid/graphics/RectF;",
        "currentBackgroundPaint", "getCurrentBackgroundPaint", "()Landroid/graphics/Paint;", "currentCountry", "",
        "currentCountry$annotations", "()V", "currentRoadType", "currentRoadType$annotations", "dotted", "", "radius",
        "roadTypeTextColor", "getRoadTypeTextColor", "()I", "strokePaint", "getStrokePaint", "strokeRectF",
        "getStrokeRectF", "strokeWidth", "strokeWidthDashed", "onDraw", "", "canvas", "Landroid/graphics/Canvas;",
        "onMeasure", "widthMeasureSpec", "heightMeasureSpec", "onTextChanged", "text", "", "start", "lengthBefore",
        "lengthAfter", "setArrangeIds", "ids", "setCountry", "country", "setDotted", "isDotted", "Companion",
        "fmcore_release"}, mv = {1, 1, 16})
public final class RoadView extends androidx.appcompat.widget.AppCompatTextView {
    public float radius;
    public float strokeWidth;
    public float strokeWidthDashed;
    public float arrangedExtraMarginDp;
    public int currentRoadType;
    @org.jetbrains.annotations.NotNull()
    public final android.graphics.Paint backgroundPaint = new Paint();
    @org.jetbrains.annotations.NotNull()
    public final android.graphics.Paint backgroundPaintDotted = new Paint();
    public int currentCountry = AppConfig.getDefaultCountry();
    public int[] arrangeIds;
    
    @java.lang.Override()
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getParent() instanceof ViewGroup) {
            // Limit the width so the arranged sibling views still fit next to this view
            RoadUtil.INSTANCE.safeLet(arrangeIds, getParent(), (ids, parent) -> {
                int availableWidth = View.MeasureSpec.getSize(widthMeasureSpec);
                int occupiedWidth = 0;
                for (int id : ids) {
                    View view = ((ViewGroup) parent).findViewById(id);
                    if (view != null && view.getVisibility() != View.GONE) {
                        if (!(view instanceof ImageView)) {
                            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        }
                        occupiedWidth += (int) (view.getMeasuredWidth() + arrangedExtraMarginDp);
                    }
                }
                setMaxWidth(availableWidth - occupiedWidth);
                return Unit.INSTANCE;
            });
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    
    @java.lang.Override()
    public void onTextChanged(@org.jetbrains.annotations.Nullable()
    java.lang.CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (text != null) {
            currentRoadType = RoadUtil.INSTANCE.getRoadType(text.toString());
        }
    }
    
    @java.lang.Override()
    public void onDraw(@org.jetbrains.annotations.NotNull()
    android.graphics.Canvas canvas) {
        int roadType = currentRoadType;
        int country = currentCountry;
        
        // Text colour depends on road type and country
        int textColorRes;
        if (roadType == 2) {
            textColorRes = R.color.road_type_e_text;
        } else if (roadType == 8) {
            textColorRes = R.color.road_type_a_text_be;
        } else if (UserCountries.isNetherlands(country)) {
            textColorRes = roadType != 0 && roadType != 7
                    ? roadType == 1 ? R.color.road_type_n_text_nl : R.color.road_type_urban_text
                    : R.color.road_type_a_text_nl;
        } else if (UserCountries.isBelgium(country)) {
            textColorRes = roadType != 0 && roadType != 3 ? R.color.road_type_urban_text : R.color.road_type_a_text_be;
        } else {
            textColorRes = R.color.road_type_b_text_be;
        }
        setTextColor(ContextCompat.getColor(getContext(), textColorRes));
        
        // Filled background
        RectF backgroundRect = getStrokeRectF();
        float cornerRadius = radius;
        Paint paint = backgroundPaint;
        int backgroundColorRes;
        if (roadType == 2) {
            backgroundColorRes = R.color.road_type_e;
        } else if (roadType == 8) {
            backgroundColorRes = R.color.road_type_a_be;
        } else if (UserCountries.isNetherlands(country)) {
            backgroundColorRes = roadType != 0 && roadType != 7
                    ? roadType == 1 ? R.color.road_type_n_nl : R.color.road_type_default_nl
                    : R.color.road_type_a_nl;
        } else if (UserCountries.isBelgium(country)) {
            backgroundColorRes = roadType != 0 && roadType != 3 ? R.color.road_type_default_be : R.color.road_type_a_be;
        } else {
            backgroundColorRes = country == 13 && roadType == 4 ? R.color.road_type_n_nl : R.color.road_type_default;
        }
        paint.setColor(ContextCompat.getColor(getContext(), backgroundColorRes));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, paint);
        
        // Border
        RectF strokeRect = getStrokeRectF();
        int borderColorRes = android.R.color.transparent;
        if (roadType != 2) {
            if (roadType == 8) {
                borderColorRes = R.color.road_type_b_border_be;
            } else if (!UserCountries.isNetherlands(country)) {
                if (UserCountries.isBelgium(country)) {
                    if (roadType == 0 || roadType == 3) {
                        borderColorRes = R.color.road_type_a_border_be;
                    }
                } else if (country != 13 || roadType != 4) {
                    borderColorRes = R.color.road_type_b_border_be;
                }
            }
        }
        paint.setColor(ContextCompat.getColor(getContext(), borderColorRes));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawRoundRect(strokeRect, cornerRadius, cornerRadius, paint);
        super.onDraw(canvas);
    }
    
    /**
     * RectF with Stroke taken into account
     */
    public final android.graphics.RectF getStrokeRectF() {
        return new RectF(0 + strokeWidth, 0 + strokeWidth, getMeasuredWidth() - strokeWidth, getMeasuredHeight() - strokeWidth);
    }
    
    public RoadView(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    android.util.AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoadView);
        try {
            radius = array.getDimension(R.styleable.RoadView_radius,
                    TypedValue.applyDimension(1, 4.0F, getResources().getDisplayMetrics()));
            strokeWidth = array.getDimension(R.styleable.RoadView_strokeWidth,
                    TypedValue.applyDimension(1, 1.0F, getResources().getDisplayMetrics()));
            strokeWidthDashed = array.getDimension(R.styleable.RoadView_strokeWidthDashed,
                    TypedValue.applyDimension(1, 2.0F, getResources().getDisplayMetrics()));
            arrangedExtraMarginDp = array.getDimension(R.styleable.RoadView_extraMargin,
                    TypedValue.applyDimension(1, 16.0F, getResources().getDisplayMetrics()));
        } catch (Exception e) {
            LogUtil.logError("Exception obtaining attributes for ProgressCircleView: " + e);
            radius = TypedValue.applyDimension(1, 4.0F, getResources().getDisplayMetrics());
            strokeWidth = TypedValue.applyDimension(1, 1.0F, getResources().getDisplayMetrics());
            strokeWidthDashed = TypedValue.applyDimension(1, 2.0F, getResources().getDisplayMetrics());
            arrangedExtraMarginDp = TypedValue.applyDimension(1, 16.0F, getResources().getDisplayMetrics());
        } finally {
            array.recycle();
        }
        if (getText() != null) {
            currentRoadType = RoadUtil.INSTANCE.getRoadType(getText().toString());
        }
    }
}
