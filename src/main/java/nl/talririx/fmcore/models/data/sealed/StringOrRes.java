package nl.talririx.fmcore.models.data.sealed;

import android.content.Context;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\r\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\0 \t2\u00020\u0001:\u0001\tB\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H&J\u0010\u0010\u0007\u001a\u00020\b2\u0006\u0010\u0005\u001a\u00020\u0006H&\u0082\u0001\u0003\n\u000b\f\u00a8\u0006\r", d2 = {"Lnl/talririx/fmcore/models/data/sealed/StringOrRes;",
        "", "()V", "asCharSequence", "", "context", "Landroid/content/Context;", "asString", "", "Companion",
        "Lnl/talririx/fmcore/models/data/sealed/StringId;",
        "Lnl/talririx/fmcore/models/data/sealed/StringText;", "Lnl/talririx/fmcore/models/data/sealed/Char;",
        "fmcore_release"}, mv = {1, 1, 16})
public abstract class StringOrRes {

    public static final StringOrRes empty = new StringText("");
    public static final Companion Companion = new Companion(null);

    public StringOrRes() {
    }

    public abstract CharSequence asCharSequence(Context context);

    public abstract String asString(Context context);

    @Metadata(d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\r\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0011\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0086\u0002J\u0011\u0010\u0007\u001a\u00020\u00042\u0006\u0010\u000b\u001a\u00020\fH\u0086\u0002J\u0011\u0010\u0007\u001a\u00020\u00042\u0006\u0010\r\u001a\u00020\u000eH\u0086\u0002R\u0011\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0005\u0010\u0006\u00a8\u0006\u000f", d2 = {"Lnl/talririx/fmcore/models/data/sealed/StringOrRes$Companion;",
            "", "()V", "empty", "Lnl/talririx/fmcore/models/data/sealed/StringOrRes;", "getEmpty",
            "()Lnl/talririx/fmcore/models/data/sealed/StringOrRes;", "invoke",
            "Lnl/talririx/fmcore/models/data/sealed/Char;", "charSequence", "", "id", "", "text", "",
            "fmcore_release"}, mv = {1, 1, 16})
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final StringOrRes getEmpty() {
            return StringOrRes.empty;
        }

        public final Char invoke(CharSequence charSequence) {
            if (charSequence != null) {
                return new Char(charSequence);
            }
            throw null;
        }

        public final StringOrRes invoke(String text) {
            if (text != null) {
                return new StringText(text);
            }
            throw null;
        }

        public Companion() {
        }

        public final StringOrRes invoke(int id) {
            return new StringId(id);
        }
    }

    public StringOrRes(DefaultConstructorMarker marker) {
        this();
    }
}
