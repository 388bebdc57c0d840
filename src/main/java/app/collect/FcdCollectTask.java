/*
 * Polls the owning service on each timer run; once FCD collecting is allowed, it logs that,
 * enables collecting on the owner's citsService and cancels itself so it never runs again.
 */
package app.collect;

import app.log.LogUtil;

import java.util.TimerTask;

public
final
class FcdCollectTask extends TimerTask {

    public final BaseCitsService owner;

    public FcdCollectTask(BaseCitsService owner) {
        super();

        this.owner = owner;

    }


    @Override
    public void run() {
        if (owner.isFCDCollectingAllowed()) {
            LogUtil.log(BaseCitsService.logTag, " Collecting of FCD allowed");
            owner.citsService.enableFCDCollecting(true);
            this.cancel();
        }

    }
}
