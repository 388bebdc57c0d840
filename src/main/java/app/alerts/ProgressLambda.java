package app.alerts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ProgressLambda extends Lambda<Unit> implements Function1<Long, Unit> {
    public final /* synthetic */ Function2 $progressCallback;
    public final /* synthetic */ okhttp3.ResponseBody this$0;

    public ProgressLambda(okhttp3.ResponseBody source, Function2 function2) {
        super(1);
        this.this$0 = source;
        this.$progressCallback = function2;
    }

    @Override
    public Unit invoke(Long usedBytes) {
        // A null value throws on unboxing. Both numbers go out as floats, e.g. 512 of 2048 bytes
        // gives (512.0, 2048.0).
        long value = usedBytes.longValue();
        Function2 function2 = this.$progressCallback;
        // Without a callback, progress is ignored.
        if (function2 != null) {
            Unit unit = (Unit) function2.invoke(Float.valueOf((float) value), Float.valueOf((float) this.this$0.contentLength()));
        }
        return Unit.INSTANCE;
    }
}
