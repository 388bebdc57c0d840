/*
 * A TimerTask whose every run, on the thread of the Timer that schedules it, logs a line and asks
 * ColruytPDABroadcastReceiver to resend logon info through the service given at construction.
 */
package app.tasks.trip;

import java.util.TimerTask;

import app.log.LogUtil;
import nl.talririx.receivers.colruyt.ColruytPDABroadcastReceiver;
import nl.talririx.services.base.TalririxBaseService;

/**
 * Requests the PDA login info each time the timer fires.
 */
public final class PdaLoginTask extends TimerTask {

    public final TalririxBaseService service;

    public PdaLoginTask(
            TalririxBaseService service) {
        super();
        this.service = service;
    }

    @Override
    public void run() {
        LogUtil.logInfo(LogUtil.defaultLogger(), "Requesting PDA login info");
        ColruytPDABroadcastReceiver.sendResendLogonInfo(service);
    }


}
