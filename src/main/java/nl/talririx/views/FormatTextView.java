/*
 * Lets a TextView take its text from XML: a format string plus up to two arguments are read from
 * styled attributes and joined with String.format. When both arguments are non-empty, both are
 * used. When only the first is non-empty, only it is used. Otherwise the format string is shown
 * unformatted. A missing or empty format string leaves the text untouched, and the TypedArray is
 * recycled in a finally block even when formatting throws.
 */
package nl.talririx.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.R;

public final class FormatTextView extends TextView {
    public FormatTextView(Context context) {
        super(context);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    public FormatTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (attributeSet != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.FormatTextView, 0, 0);
            try {
                String string = typedArray.getString(R.styleable.FormatTextView_formatText);
                String argument1 = typedArray.getString(R.styleable.FormatTextView_formatArgument1);
                String argument2 = typedArray.getString(R.styleable.FormatTextView_formatArgument2);
                // Example: formatText "%s km" with formatArgument1 "5" gives "5 km". A format that
                // needs more arguments than are supplied makes String.format throw
                // MissingFormatArgumentException.
                if (!(string == null || string.length() == 0)) {
                    if (!(argument1 == null || argument1.length() == 0) && !(argument2 == null || argument2.length() == 0)) {
                        String format = String.format(string, Arrays.copyOf(new Object[]{argument1, argument2}, 2));
                        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(this, *args)");
                        string = format;
                    } else if (!(argument1 == null || argument1.length() == 0)) {
                        String format2 = String.format(string, Arrays.copyOf(new Object[]{argument1}, 1));
                        Intrinsics.checkExpressionValueIsNotNull(format2, "java.lang.String.format(this, *args)");
                        string = format2;
                    }
                    setText(string);
                }
            } finally {
                typedArray.recycle();
            }
        } else {
            // A null attribute set is rejected with an exception instead of falling back to the
            // one-argument constructor's behavior.
            Intrinsics.checkNotNullParameter(null, "attrs");
            throw null;
        }
    }
}
