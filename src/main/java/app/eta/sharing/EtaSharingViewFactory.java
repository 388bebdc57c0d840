package app.eta.sharing;

import android.content.Context;

import s0.v.b.l;
import s0.v.c.j;
import s0.v.c.k;
import s0.v.c.z;

/**
 * Constructor reference that builds an EtaSharingView from a Context. Name and signature describe
 * that constructor, and a null context is refused.
 */
public final class EtaSharingViewFactory extends j implements l<Context, EtaSharingView> {
    public static final EtaSharingViewFactory INSTANCE = new EtaSharingViewFactory();

    public EtaSharingViewFactory() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final s0.a.f getOwner() {
        return z.a(EtaSharingView.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }

    @Override
    public final EtaSharingView invoke(Context context) {
        if (context != null) {
            return new EtaSharingView(context, (s0.v.c.f) null);
        }
        k.a("p1");
        throw null;
    }
}
