package app.launch2;

/**
 * Runs after the information block, which has already handed its items to the popup manager.
 */
public final class InformationPopupFinishCallback extends s0.v.c.l implements s0.v.b.l<InformationPopupLaunchTask, s0.o> {
    public final InformationPopupLaunchTask.InformationLaunchBlock block;

    public InformationPopupFinishCallback(InformationPopupLaunchTask.InformationLaunchBlock block) {
        super(1);
        this.block = block;
    }

    @Override
    public s0.o invoke(InformationPopupLaunchTask task) {
        if (task == null) {
            s0.v.c.k.a("it");
            throw null;
        }
        // Finishes the block's own task; the argument is only null-checked.
        block.task.finish(true);
        return s0.o.a;
    }
}
