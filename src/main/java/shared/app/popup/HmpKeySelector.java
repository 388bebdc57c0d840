package shared.app.popup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import nl.talririx.fmcore.service.roadinfo.model.Hmp;

/**
 * The key under which the hectometre markers of a route count once: road and hectometre value, so
 * that the markers of both carriageways at the same place count as one.
 */
public final class HmpKeySelector extends Lambda<String> implements Function1<Hmp, String> {
    public static final HmpKeySelector INSTANCE = new HmpKeySelector();

    private HmpKeySelector() {
        super(1);
    }

    @Override
    public String invoke(Hmp hmp) {
        return hmp.code + "/" + hmp.weight;
    }
}
