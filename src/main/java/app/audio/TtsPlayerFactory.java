package app.audio;

import android.content.Context;

import s0.v.c.z;

/**
 * Constructor reference of arity 1 that builds an AppAudioManager from a Context.
 */
public final class TtsPlayerFactory extends s0.v.c.j implements s0.v.b.l<Context, AppAudioManager> {

    public static final TtsPlayerFactory INSTANCE = new TtsPlayerFactory();

    public TtsPlayerFactory() {
        super(1);
    }

    @Override
    public final AppAudioManager invoke(Context context) {
        // A null context throws instead of reaching the AppAudioManager constructor.
        if (context == null) {
            s0.v.c.k.a("p1");
            throw null;
        } else {
            return new AppAudioManager(context, null);
        }
    }

    /**
     * Name, owner and signature describe the referenced AppAudioManager(Context) constructor.
     */
    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final s0.a.f getOwner() {
        return z.a(AppAudioManager.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Landroid/content/Context;)V";
    }
}
