/*
 * A Kotlin function object that maps an Hmp to a Pair of its code and weight; the shared instance
 * serves every caller.
 */
package app.alerts;

import nl.talririx.fmcore.service.roadinfo.model.Hmp;

import kotlin.Pair;

public final class HmpToLabelMapper extends kotlin.jvm.internal.Lambda<Pair<? extends String, ? extends Float>> implements kotlin.jvm.functions.Function1<Hmp, Pair<? extends String, ? extends Float>> {
    public static final HmpToLabelMapper instance = new HmpToLabelMapper();

    @Override
    public Pair<? extends String, ? extends Float> invoke(Hmp hmp) {
        return new Pair<>(hmp.code, hmp.weight);
    }

    public HmpToLabelMapper() {
        // Arity 1 matches the single Hmp argument.
        super(1);
    }
}
