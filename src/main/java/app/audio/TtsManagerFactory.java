package app.audio;

import android.content.Context;

import s0.v.c.z;

/**
 * Constructor reference of arity 1 that builds an AppTtsManager from a Context.
 */
public final class TtsManagerFactory extends s0.v.c.j implements s0.v.b.l<Context, AppTtsManager> {

    public static final TtsManagerFactory INSTANCE = new TtsManagerFactory();

    public TtsManagerFactory() {
        super(1);
    }

    @Override
    public final AppTtsManager invoke(Context context) {
        // A null context throws instead of reaching the AppTtsManager constructor.
        if (context == null) {
            s0.v.c.k.a("p1");
            throw null;
        } else {
            return new AppTtsManager(context, null);
        }
    }

    /**
     * Name, owner and signature describe the referenced AppTtsManager(Context) constructor.
     */
    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final s0.a.f getOwner() {
        return z.a(AppTtsManager.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }
}
