package app.alerts;

import nl.talririx.fmcore.service.roadinfo.model.Hmp;

import s0.i;

public final class HmpToLabelMapper extends s0.v.c.l implements s0.v.b.l<Hmp, i<? extends String, ? extends Float>> {
    /**
     * Stateless, so one shared instance suffices.
     */
    public static final HmpToLabelMapper instance = new HmpToLabelMapper();

    @Override
    public i<? extends String, ? extends Float> invoke(Hmp hmp) {
        // Code first, weight second; a null hmp throws NullPointerException.
        return new i<>(hmp.code, hmp.weight);
    }

    public HmpToLabelMapper() {
        super(1);
    }
}
