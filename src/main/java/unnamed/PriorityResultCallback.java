/*
 * One-argument function that receives a CITSPriorityManager and reports a priority result to the
 * function held in the CITSPriorityManager$c object. Kind 0 passes a result built with true and
 * kind 1 one built with false, both with null as the second value. The manager argument is only
 * checked for null and is not otherwise used.
 */
package unnamed;

import landeto.cits.sdk.core.manager.CITSPriorityManager;
import landeto.cits.sdk.core.manager.CITSPriorityManager$c;

public final class PriorityResultCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    // 0 reports a granted priority, 1 a refused one.
    public final int kind;
    /**
     * Must be a CITSPriorityManager$c; its val$c function receives the result.
     */
    public final Object callback;

    public PriorityResultCallback(int kind, Object callback) {
        super(1);
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object manager) {
        int i = this.kind;
        if (i == 0) {
            CITSPriorityManager cITSPriorityManager = (CITSPriorityManager) manager;
            if (cITSPriorityManager != null) {
                ((CITSPriorityManager$c) this.callback).val$c.invoke(new CITSPriorityManager.PriorityResult(true, null));
                return kotlin.Unit.INSTANCE;
            }
            // A null manager reaches here; checkNotNullParameter throws a NullPointerException
            // naming "it", so no result is reported.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else if (i == 1) {
            CITSPriorityManager cITSPriorityManager2 = (CITSPriorityManager) manager;
            if (cITSPriorityManager2 != null) {
                ((CITSPriorityManager$c) this.callback).val$c.invoke(new CITSPriorityManager.PriorityResult(false, null));
                return kotlin.Unit.INSTANCE;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            // Any kind other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }
}
