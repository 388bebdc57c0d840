/*
 * Runs after a connected device has been asked to play an early-warning alarm. It receives a
 * Boolean from TalririxDeviceManager.playAlarm and has ElbeNiaManager play the warning sound for
 * the notification's type.
 */
package h.a.e.earlywarning;

import nl.talririx.earlywarning.model.EarlyWarningNotification;

import app.earlywarning.EarlyWarningService;
import app.elbenia.ElbeNiaManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EarlyWarningCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
	public final EarlyWarningHandler handler;
	public final ElbeNiaManager notifier;
	public final EarlyWarningNotification notification;

	@Override
	public Unit invoke(Boolean handledValue) {
		boolean handled = handledValue;
		// When handled is true an empty file name is passed. Otherwise EarlyWarningService chooses
		// the audio file for this notification using the handler's service context.
		this.notifier.playSoundForEarlyWarning(handled ? "" : EarlyWarningService.companion.getAudioFileName(this.notification, this.handler.service.context), this.notification.getType());
		return Unit.INSTANCE;
	}

	public EarlyWarningCallback(EarlyWarningHandler handler, ElbeNiaManager notifier, EarlyWarningNotification notification) {
		super(1);
		this.handler = handler;
		this.notifier = notifier;
		this.notification = notification;
	}
}
