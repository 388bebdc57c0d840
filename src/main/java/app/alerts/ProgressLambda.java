/*
 * Turns a byte count from a download into a progress call of (bytes read, total length), both as
 * floats.
 */
package app.alerts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ProgressLambda extends Lambda<Unit> implements Function1<Long, Unit> {
    public final /* synthetic */ Function2 progressCallback;
    public final /* synthetic */ okhttp3.ResponseBody responseBody;

    public ProgressLambda(okhttp3.ResponseBody responseBody, Function2 progressCallback) {
        super(1);
        this.responseBody = responseBody;
        this.progressCallback = progressCallback;
    }

    @Override
    public Unit invoke(Long usedBytes) {
        long value = usedBytes.longValue();
        Function2 callback = this.progressCallback;
        if (callback != null) {
            // contentLength is read on each call. For example, 512 bytes of a 2048-byte body gives
            // (512f, 2048f). OkHttp reports -1 when the length is unknown.
            Unit unit = (Unit) callback.invoke(Float.valueOf((float) value), Float.valueOf((float) this.responseBody.contentLength()));
        }
        return Unit.INSTANCE;
    }
}
