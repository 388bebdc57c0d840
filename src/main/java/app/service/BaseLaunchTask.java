package app.service;

/**
 * A launch task: its work starts in onExecute, and it reports done through finish.
 */
public abstract class BaseLaunchTask extends BackgroundTask {

    public abstract void onExecute();

    @Override
    public void execute() {
        onExecute();
    }

    public final void finish(boolean success) {
        cancel(success);
    }
}
