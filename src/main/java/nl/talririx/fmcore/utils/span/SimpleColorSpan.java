package nl.talririx.fmcore.utils.span;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import kotlin.Metadata;

@Metadata(d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0017\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\b\u0001\u0010\u0004\u001a\u00020\u0005¢\u0006\u0002\u0010\u0006¨\u0006\u0007"}, d2 = {"Lnl/talririx/fmcore/utils/span/SimpleColorSpan;", "Landroid/text/style/ForegroundColorSpan;", "context", "Landroid/content/Context;", "colorRes", "", "(Landroid/content/Context;I)V", "fmcore_release"}, mv = {1, 1, 16})
public final class SimpleColorSpan extends ForegroundColorSpan {
    public SimpleColorSpan(Context context, int colorRes) {
        super(ContextCompat.getColor(context, colorRes));
    }
}
