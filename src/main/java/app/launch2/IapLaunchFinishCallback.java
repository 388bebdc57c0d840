/*
 * Runs on the UI thread once IapLaunchBlock's background work ends: after rejecting a null task
 * argument, it calls finish(true) on the block's own task, whichever task was passed in.
 */
package app.launch2;

public final class IapLaunchFinishCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<IapLaunchTask, kotlin.Unit> {
    public final IapLaunchTask.IapLaunchBlock block;

    public IapLaunchFinishCallback(IapLaunchTask.IapLaunchBlock block) {
        super(1);
        this.block = block;
    }

    @Override
    public kotlin.Unit invoke(IapLaunchTask task) {
        if (task == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        block.task.finish(true);
        return kotlin.Unit.INSTANCE;
    }
}
