package app.overlays.parking;

import android.content.Context;

import app.cits2.CitsManager;

import s0.v.c.l;

/**
 * Supplies the CitsManager lazily, looking it up for the stored context when first needed.
 */
public final class CitsManagerProvider extends l implements s0.v.b.a<CitsManager> {
    public final Context context;

    public CitsManagerProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public CitsManager invoke() {
        return (CitsManager) CitsManager.companion.getInstance(context);
    }
}
