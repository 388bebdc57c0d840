/*
 * Receives a boolean outcome. When it is true, the smiley home is refreshed. Either way, the
 * "account - word pro" analytics event is logged with a success parameter of "true" or "false".
 */
package h.a.b.b.smiley;

import android.content.Context;

import nl.talririx.controllers.fragments.smiley.SelectSmileyHomeFragment;
import nl.talririx.fmcore.data.model.StringParam;

import app.utils.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SmileyProCheckAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SelectSmileyHomeFragment fragment;

    public SmileyProCheckAction(SelectSmileyHomeFragment selectSmileyHomeFragment) {
        super(1);
        this.fragment = selectSmileyHomeFragment;
    }

    @Override
    public Unit invoke(Boolean z) {
        StringParam[] stringParamArr;
        if (z) {
            Context context = this.fragment.getContext();
            // The refresh needs a context, so it is skipped when the fragment has none, but the
            // event is still logged with success set to true.
            if (context != null) {
                Intrinsics.checkExpressionValueIsNotNull(context, "it");
                SelectSmileyHomeFragment.refreshSmileyHome(this.fragment, context);
            }
            stringParamArr = new StringParam[]{new StringParam("success", "true")};
        } else {
            stringParamArr = new StringParam[]{new StringParam("success", "false")};
        }
        AppUtils.logFlurryEventWithParams("account - word pro", stringParamArr);
        return Unit.INSTANCE;
    }
}
