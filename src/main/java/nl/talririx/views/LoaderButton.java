/*
 * Wraps a styled Button that fills the layout and a 30dp white spinner centred above it, so the
 * button can swap its label for a progress indicator. The XML constructor reads text, style type,
 * text size and boldness from attributes before init builds both children from those fields. The
 * plain constructor builds them with the defaults. setLoading toggles the spinner, the label and
 * clickability together. Click listeners set on the layout are routed to the inner button.
 */
package nl.talririx.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.vtrafic.app.R;

import androidx.core.view.ViewCompat;

public final class LoaderButton extends android.widget.RelativeLayout {
    /**
     * -1 means no size attribute was given, leaving the size from the button style.
     */
    public int buttonTextSize = -1;
    public java.lang.String buttonText = "";
    public int buttonStyle;
    public boolean textStyleBold = true;
    public android.widget.Button button;
    public android.widget.ProgressBar progressBar;
    public boolean isLoading;

    public LoaderButton(Context context) {
        super(context);
        init();
    }

    public final void init() {
        int style = R.style.Widget_Default_Button_Positive;
        // Type 0, and any value outside 1 to 5, keeps the Positive style.
        switch (buttonStyle) {
            case 1:
                style = R.style.Widget_Default_Button_Negative;
                break;
            case 2:
                style = R.style.Widget_Default_Button_Positive_Inverse;
                break;
            case 3:
                style = R.style.Widget_Default_Button_Negative_Inverse;
                break;
            case 4:
                style = R.style.Widget_Default_Button_Verify_Positive;
                break;
            case 5:
                style = R.style.Widget_Default_Button_Verify_Negative;
                break;
        }
        // The style is applied both as a theme overlay and through the constructor's style
        // argument.
        button = new Button(new ContextThemeWrapper(getContext(), style), null, style);
        if (buttonTextSize > 0) {
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonTextSize);
        }
        // With zero elevation the button draws beneath the spinner's raised elevation.
        ViewCompat.setElevation(button, 0f);
        addView(button, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // At a density of 3.0 this is 90px.
        int progressSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, getResources().getDisplayMetrics());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(progressSize, progressSize);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // isLoading is still false during construction, so the spinner starts hidden.
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        // keep the spinner drawn above the button
        progressBar.setElevation(8f);
        addView(progressBar, params);

        // getString returns null when the attribute is absent, and isEmpty covers both null and
        // empty.
        if (!TextUtils.isEmpty(buttonText)) {
            button.setText(buttonText);
        }
        if (!textStyleBold) {
            Typeface typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
            button.setTypeface(typeface);
        }
    }

    @java.lang.Override()
    public boolean performClick() {
        // Fires the inner button's listener first, then the layout's own click handling.
        button.performClick();
        return super.performClick();
    }

    @java.lang.Override()
    public void setOnClickListener(View.OnClickListener l) {
        // Not passed to super; the listener goes straight to the inner button, so taps on it reach
        // l directly.
        button.setOnClickListener(l);
    }

    public LoaderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The array is recycled even if reading fails.
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, nl.talririx.R.styleable.LoaderButton, 0, 0);
        try {
            buttonText = array.getString(nl.talririx.R.styleable.LoaderButton_loaderButtonText);
            buttonStyle = array.getInt(nl.talririx.R.styleable.LoaderButton_loaderButtonType, 0);
            // Already converted to pixels, which is why init applies it with COMPLEX_UNIT_PX.
            buttonTextSize = array.getDimensionPixelSize(nl.talririx.R.styleable.LoaderButton_loaderButtonTextSize, -1);
            textStyleBold = array.getBoolean(nl.talririx.R.styleable.LoaderButton_loaderTextBold, true);
        } finally {
            array.recycle();
        }
        // Must follow the attribute reads, since init builds the children from these fields.
        init();
    }

    public final void setText(java.lang.String buttonText) {
        this.buttonText = buttonText;
        button.setText(buttonText);
    }

    public final void setLoading(boolean loading) {
        isLoading = loading;
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        // The label is cleared while the spinner shows and restored from buttonText when loading
        // ends.
        button.setText(loading ? "" : buttonText);
        button.setClickable(!loading);
    }
}
