package app.launch2;

/**
 * Runs after the IAP background block ends.
 */
public final class IapLaunchFinishCallback extends s0.v.c.l implements s0.v.b.l<IapLaunchTask, s0.o> {
    public final IapLaunchTask.IapLaunchBlock block;

    public IapLaunchFinishCallback(IapLaunchTask.IapLaunchBlock block) {
        super(1);
        this.block = block;
    }

    @Override
    public s0.o invoke(IapLaunchTask task) {
        if (task == null) {
            s0.v.c.k.a("it");
            throw null;
        }
        // Finishes the block's own task; the argument is only null-checked.
        block.task.finish(true);
        return s0.o.a;
    }
}
