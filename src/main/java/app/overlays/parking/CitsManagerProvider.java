/*
 * Supplies the CitsManager instance for a given Context as a zero-argument Kotlin function, so the
 * parking overlay can wrap it in a lazy value and fetch it on first use.
 */
package app.overlays.parking;

import android.content.Context;

import app.cits2.CitsManager;

import kotlin.jvm.internal.Lambda;

public final class CitsManagerProvider extends Lambda<CitsManager> implements kotlin.jvm.functions.Function0<CitsManager> {
    public final Context context;

    public CitsManagerProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public CitsManager invoke() {
        return (CitsManager) CitsManager.Companion.getInstance(context);
    }
}
