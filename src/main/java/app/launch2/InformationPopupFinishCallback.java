/*
 * Runs on the UI thread at the end of InformationLaunchBlock, after the popup manager has received
 * the items, even when loading failed: it rejects a null argument, then calls finish(true) on the
 * block's own task.
 */
package app.launch2;

public final class InformationPopupFinishCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<InformationPopupLaunchTask, kotlin.Unit> {
    public final InformationPopupLaunchTask.InformationLaunchBlock block;

    public InformationPopupFinishCallback(InformationPopupLaunchTask.InformationLaunchBlock block) {
        super(1);
        this.block = block;
    }

    @Override
    public kotlin.Unit invoke(InformationPopupLaunchTask task) {
        if (task == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        block.task.finish(true);
        return kotlin.Unit.INSTANCE;
    }
}
