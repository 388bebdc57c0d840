/*
 * A Runnable that holds a request object and, when run, reads its three captured values and passes
 * them to the shared priority manager instance. The values are read only when run executes, not
 * when the Runnable is constructed.
 */
package app.priority.request;

import landeto.cits.sdk.core.manager.CITSPriorityManager;
import landeto.cits.sdk.core.manager.CITSPriorityManager$b;

public final class PriorityRequestRunnable implements Runnable {
    public final CITSPriorityManager$b request;

    public PriorityRequestRunnable(CITSPriorityManager$b request) {
        this.request = request;
    }

    // Forwards the captured request arguments to the priority manager singleton.
    @Override
    public final void run() {
        CITSPriorityManager cITSPriorityManager = CITSPriorityManager.INSTANCE;
        CITSPriorityManager$b request = this.request;
        cITSPriorityManager.requestPriority(request.val$a, request.val$b, request.val$c);
    }
}
