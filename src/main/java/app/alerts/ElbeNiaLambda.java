/*
 * Called with a DownloadCallback when a download finishes. It logs on success and passes the
 * success flag to the owner's downloadCallback.callback, if one is set.
 */
package app.alerts;

import app.log.LogUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ElbeNiaLambda extends Lambda<Unit> implements Function1<DownloadCallback, Unit> {
    public final /* synthetic */ boolean success;
    public final /* synthetic */ DownloadOwner owner;

    public ElbeNiaLambda(DownloadOwner downloadOwner, boolean success) {
        super(1);
        this.owner = downloadOwner;
        this.success = success;
    }

    @Override
    public Unit invoke(DownloadCallback it) {
        // checkNotNullParameter with null throws, so a null argument ends the call here.
        if (it == null) {
            Intrinsics.checkNotNullParameter(null, "it");
        }
        if (this.success) {
            LogUtil.logInfo$default(null, "[ElbeNia] Successfully onResponse downloaded elbenia.", 1);
        }
        // The argument itself is never used. The callback is read from the owner at call time, so
        // one assigned after construction is still reached.
        Function1 function1 = this.owner.downloadCallback.callback;
        if (function1 != null) {
            Unit unit = (Unit) function1.invoke(Boolean.valueOf(this.success));
        }
        return Unit.INSTANCE;
    }
}
