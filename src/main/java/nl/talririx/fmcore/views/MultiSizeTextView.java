package nl.talririx.fmcore.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import nl.talririx.fmcore.R;

@Metadata(d1 = {"\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u0007\n\u0002\b,\n\u0002\u0010\u0002\n\u0000\b\u0016\u0018\u00002\u00020\u0001B\u001b\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005¢\u0006\u0002\u0010\u0006J\b\u0010@\u001a\u00020AH\u0004R(\u0010\t\u001a\u0004\u0018\u00010\b2\b\u0010\u0007\u001a\u0004\u0018\u00010\b@FX\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rR$\u0010\u000f\u001a\u00020\u000e2\u0006\u0010\u0007\u001a\u00020\u000e@DX\u0084\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013R$\u0010\u0015\u001a\u00020\u00142\u0006\u0010\u0007\u001a\u00020\u0014@DX\u0084\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u0016\u0010\u0017\"\u0004\b\u0018\u0010\u0019R\u001a\u0010\u001a\u001a\u00020\u000eX\u0084\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u001b\u0010\u0011\"\u0004\b\u001c\u0010\u0013R(\u0010\u001d\u001a\u0004\u0018\u00010\b2\b\u0010\u0007\u001a\u0004\u0018\u00010\b@FX\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b\u001e\u0010\u000b\"\u0004\b\u001f\u0010\rR$\u0010 \u001a\u00020\u000e2\u0006\u0010\u0007\u001a\u00020\u000e@DX\u0084\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b!\u0010\u0011\"\u0004\b\"\u0010\u0013R$\u0010#\u001a\u00020\u00142\u0006\u0010\u0007\u001a\u00020\u0014@DX\u0084\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b$\u0010\u0017\"\u0004\b%\u0010\u0019R\u001a\u0010&\u001a\u00020\u000eX\u0084\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b'\u0010\u0011\"\u0004\b(\u0010\u0013R(\u0010)\u001a\u0004\u0018\u00010\b2\b\u0010\u0007\u001a\u0004\u0018\u00010\b@FX\u0086\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b*\u0010\u000b\"\u0004\b+\u0010\rR$\u0010,\u001a\u00020\u000e2\u0006\u0010\u0007\u001a\u00020\u000e@DX\u0084\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b-\u0010\u0011\"\u0004\b.\u0010\u0013R$\u0010/\u001a\u00020\u00142\u0006\u0010\u0007\u001a\u00020\u0014@DX\u0084\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b0\u0010\u0017\"\u0004\b1\u0010\u0019R\u001a\u00102\u001a\u00020\u000eX\u0084\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b3\u0010\u0011\"\u0004\b4\u0010\u0013R$\u00105\u001a\u00020\b2\u0006\u0010\u0007\u001a\u00020\b@DX\u0084\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b6\u0010\u000b\"\u0004\b7\u0010\rR$\u00108\u001a\u00020\u000e2\u0006\u0010\u0007\u001a\u00020\u000e@DX\u0084\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b9\u0010\u0011\"\u0004\b:\u0010\u0013R$\u0010;\u001a\u00020\u00142\u0006\u0010\u0007\u001a\u00020\u0014@DX\u0084\u000e¢\u0006\u000e\n\u0000\u001a\u0004\b<\u0010\u0017\"\u0004\b=\u0010\u0019R\u0014\u0010>\u001a\u00020\u000eX\u0084D¢\u0006\b\n\u0000\u001a\u0004\b?\u0010\u0011¨\u0006B"}, d2 = {"Lnl/talririx/fmcore/views/MultiSizeTextView;", "Landroidx/appcompat/widget/AppCompatTextView;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "value", "", "afterText", "getAfterText", "()Ljava/lang/String;", "setAfterText", "(Ljava/lang/String;)V", "", "afterTextColor", "getAfterTextColor", "()I", "setAfterTextColor", "(I)V", "", "afterTextSize", "getAfterTextSize", "()F", "setAfterTextSize", "(F)V", "afterTextStyle", "getAfterTextStyle", "setAfterTextStyle", "beforeText", "getBeforeText", "setBeforeText", "beforeTextColor", "getBeforeTextColor", "setBeforeTextColor", "beforeTextSize", "getBeforeTextSize", "setBeforeTextSize", "beforeTextStyle", "getBeforeTextStyle", "setBeforeTextStyle", "centerText", "getCenterText", "setCenterText", "centerTextColor", "getCenterTextColor", "setCenterTextColor", "centerTextSize", "getCenterTextSize", "setCenterTextSize", "centerTextStyle", "getCenterTextStyle", "setCenterTextStyle", "defaultText", "getDefaultText", "setDefaultText", "defaultTextColor", "getDefaultTextColor", "setDefaultTextColor", "defaultTextSize", "getDefaultTextSize", "setDefaultTextSize", "defaultTextStyle", "getDefaultTextStyle", "onUpdateContent", "", "fmcore_release"}, mv = {1, 1, 16})
public class MultiSizeTextView extends AppCompatTextView {
    public String afterText;
    public int afterTextColor;
    public float afterTextSize;
    public int afterTextStyle;
    public String beforeText;
    public int beforeTextColor;
    public float beforeTextSize;
    public int beforeTextStyle;
    public String centerText;
    public int centerTextColor;
    public float centerTextSize;
    public int centerTextStyle;
    public String defaultText;
    public int defaultTextColor;
    public float defaultTextSize;
    public final int defaultTextStyle;

    public MultiSizeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.defaultText = "";
        this.defaultTextSize = 14.0f;
        // Opaque black.
        this.defaultTextColor = 0xFF000000;
        this.defaultTextStyle = -1;
        CharSequence text = getText();
        String charSequence;
        if (text == null || (charSequence = text.toString()) == null) {
            charSequence = this.defaultText;
        }
        if (!Intrinsics.areEqual(this.defaultText, charSequence)) {
            this.defaultText = charSequence;
            updateContent();
        }
        float textSize = getTextSize();
        if (this.defaultTextSize != textSize) {
            this.defaultTextSize = textSize;
            updateContent();
        }
        int currentTextColor = getCurrentTextColor();
        if (this.defaultTextColor != currentTextColor) {
            this.defaultTextColor = currentTextColor;
            updateContent();
        }
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.MultiSizeTextView, 0, 0);
            try {
                setBeforeText(obtainStyledAttributes.getString(R.styleable.MultiSizeTextView_beforeText));
                int color = obtainStyledAttributes.getColor(R.styleable.MultiSizeTextView_beforeTextColor, this.defaultTextColor);
                if (this.beforeTextColor != color) {
                    this.beforeTextColor = color;
                    updateContent();
                }
                float dimension = obtainStyledAttributes.getDimension(R.styleable.MultiSizeTextView_beforeTextSize, this.defaultTextSize);
                if (this.beforeTextSize != dimension) {
                    this.beforeTextSize = dimension;
                    updateContent();
                }
                this.beforeTextStyle = obtainStyledAttributes.getInt(R.styleable.MultiSizeTextView_beforeTextStyle, this.defaultTextStyle);
                String string = obtainStyledAttributes.getString(R.styleable.MultiSizeTextView_centerText);
                if (!Intrinsics.areEqual(this.centerText, string)) {
                    this.centerText = string;
                    updateContent();
                }
                if (TextUtils.isEmpty(this.centerText) && !TextUtils.isEmpty(this.defaultText)) {
                    String str2 = this.defaultText;
                    if (!Intrinsics.areEqual(this.centerText, str2)) {
                        this.centerText = str2;
                        updateContent();
                    }
                }
                int color2 = obtainStyledAttributes.getColor(R.styleable.MultiSizeTextView_centerTextColor, this.defaultTextColor);
                if (this.centerTextColor != color2) {
                    this.centerTextColor = color2;
                    updateContent();
                }
                float dimension2 = obtainStyledAttributes.getDimension(R.styleable.MultiSizeTextView_centerTextSize, this.defaultTextSize);
                if (this.centerTextSize != dimension2) {
                    this.centerTextSize = dimension2;
                    updateContent();
                }
                this.centerTextStyle = obtainStyledAttributes.getInt(R.styleable.MultiSizeTextView_centerTextStyle, this.defaultTextStyle);
                setAfterText(obtainStyledAttributes.getString(R.styleable.MultiSizeTextView_afterText));
                int color3 = obtainStyledAttributes.getColor(R.styleable.MultiSizeTextView_afterTextColor, this.defaultTextColor);
                if (this.afterTextColor != color3) {
                    this.afterTextColor = color3;
                    updateContent();
                }
                float dimension3 = obtainStyledAttributes.getDimension(R.styleable.MultiSizeTextView_afterTextSize, this.defaultTextSize);
                if (this.afterTextSize != dimension3) {
                    this.afterTextSize = dimension3;
                    updateContent();
                }
                this.afterTextStyle = obtainStyledAttributes.getInt(R.styleable.MultiSizeTextView_afterTextStyle, this.defaultTextStyle);
            } finally {
                obtainStyledAttributes.recycle();
            }
            updateContent();
        }
    }

    public final void setAfterText(String value) {
        if (!Intrinsics.areEqual(this.afterText, value)) {
            this.afterText = value;
            updateContent();
        }
    }

    public final void setBeforeText(String value) {
        if (!Intrinsics.areEqual(this.beforeText, value)) {
            this.beforeText = value;
            updateContent();
        }
    }

    // Joins the before, center and after parts and gives each its own size, color and style spans.
    public final void updateContent() {
        int centerLength;
        int beforeLength;
        int afterLength;
        StringBuilder sb = new StringBuilder();
        String before = this.beforeText;
        if (before != null && before.length() > 0) {
            sb.append(before);
            beforeLength = before.length();
        } else {
            beforeLength = 0;
        }
        String center = this.centerText;
        if (center != null && center.length() > 0) {
            sb.append(center);
            centerLength = center.length();
        } else {
            centerLength = 0;
        }
        String after = this.afterText;
        if (after != null && after.length() > 0) {
            sb.append(after);
            afterLength = after.length();
        } else {
            afterLength = 0;
        }
        SpannableString spannableString = new SpannableString(sb);
        if (beforeLength > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) this.beforeTextSize), 0, beforeLength, 17);
            spannableString.setSpan(new ForegroundColorSpan(this.beforeTextColor), 0, beforeLength, 17);
            if (this.beforeTextStyle >= 0) {
                spannableString.setSpan(new StyleSpan(this.beforeTextStyle), 0, beforeLength, 17);
            }
        }
        if (centerLength > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) this.centerTextSize), beforeLength, beforeLength + centerLength, 17);
            spannableString.setSpan(new ForegroundColorSpan(this.centerTextColor), beforeLength, beforeLength + centerLength, 17);
            if (this.centerTextStyle >= 0) {
                spannableString.setSpan(new StyleSpan(this.centerTextStyle), beforeLength, beforeLength + centerLength, 17);
            }
        }
        if (afterLength > 0) {
            spannableString.setSpan(new AbsoluteSizeSpan((int) this.afterTextSize), beforeLength + centerLength, spannableString.length(), 17);
            spannableString.setSpan(new ForegroundColorSpan(this.afterTextColor), beforeLength + centerLength, spannableString.length(), 17);
            if (this.afterTextStyle >= 0) {
                spannableString.setSpan(new StyleSpan(this.afterTextStyle), beforeLength + centerLength, spannableString.length(), 17);
            }
        }
        setText(spannableString);
        invalidate();
    }

    public MultiSizeTextView(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    public MultiSizeTextView(Context context) {
        this(context, null, 2, null);
    }
}
