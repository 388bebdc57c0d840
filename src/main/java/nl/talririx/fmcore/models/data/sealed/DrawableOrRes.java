package nl.talririx.fmcore.models.data.sealed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\0 \u00072\u00020\u0001:\u0001\u0007B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u0004\u0018\u00010\u00042\u0006\u0010\u0005\u001a\u00020\u0006H&\u0082\u0001\u0002\b\t\u00a8\u0006\n", d2 = {"Lnl/talririx/fmcore/models/data/sealed/DrawableOrRes;",
        "", "()V", "asDrawable", "Landroid/graphics/drawable/Drawable;", "context", "Landroid/content/Context;",
        "Companion", "Lnl/talririx/fmcore/models/data/sealed/ImageId;",
        "Lnl/talririx/fmcore/models/data/sealed/ImageDrawable;", "fmcore_release"}, mv = {1, 1, 16})
public abstract class DrawableOrRes {

    public static final Companion Companion = new Companion(null);

    public DrawableOrRes() {
    }

    public abstract Drawable asDrawable(Context context);

    @Metadata(d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0011\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0086\u0002J\u0011\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\bH\u0086\u0002\u00a8\u0006\t", d2 = {"Lnl/talririx/fmcore/models/data/sealed/DrawableOrRes$Companion;",
            "", "()V", "invoke", "Lnl/talririx/fmcore/models/data/sealed/DrawableOrRes;", "image",
            "Landroid/graphics/drawable/Drawable;", "id", "", "fmcore_release"}, mv = {1, 1, 16})
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DrawableOrRes invoke(Drawable drawable) {
            if (drawable != null) {
                return new ImageDrawable(drawable);
            }
            throw null;
        }

        public Companion() {
        }

        public final DrawableOrRes invoke(int id) {
            return new ImageId(id);
        }
    }

    public DrawableOrRes(DefaultConstructorMarker marker) {
        this();
    }
}
