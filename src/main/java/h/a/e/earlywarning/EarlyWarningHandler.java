/*
 * Overrides the audio of EarlyWarningService, which installs it as overrideAudioCallback. For each
 * notification it asks TalririxDeviceManager to play an alarm, with EarlyWarningCallback handling
 * the sound afterwards, and has AlertPlayer play a FmOneWarningsCallback. That callback carries
 * the device connection state and an EarlyWarningCounter for the warning type. The result is false
 * only when there is no connected device and no ElbeNia.
 */
package h.a.e.earlywarning;

import android.content.Context;

import app.trip.updates.FmOneWarningsCallback;
import app.trip.updates.AlertPlayer;
import app.trip.updates.EarlyWarningCounter;
import app.earlywarning.EarlyWarningService;
import app.bluetooth2.TalririxDeviceManager;
import app.elbenia.ElbeNiaManager;

import nl.talririx.earlywarning.model.EarlyWarningNotification;
import nl.talririx.earlywarning.model.EarlyWarningTypeEnum;
import nl.talririx.fmcore.models.data.reports.EarlyWarningReport;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EarlyWarningHandler extends Lambda<Boolean> implements Function1<EarlyWarningNotification, Boolean> {
	public final EarlyWarningService service;

	public EarlyWarningHandler(EarlyWarningService earlyWarningService) {
		super(1);
		this.service = earlyWarningService;
	}

	@Override
	public Boolean invoke(EarlyWarningNotification earlyWarningNotification) {
		if (earlyWarningNotification != null) {
			TalririxDeviceManager deviceManager = TalririxDeviceManager.Companion.getInstance(this.service.context);
			ElbeNiaManager elbeNiaManager = ElbeNiaManager.Companion.getInstance(this.service.context);
			boolean result = true;
			// Started before the context and type checks below, so the alarm request is already
			// sent even if those checks throw.
			deviceManager.playAlarm(new EarlyWarningReport(earlyWarningNotification), true, new EarlyWarningCallback(this, elbeNiaManager, earlyWarningNotification));
			Context context = this.service.context;
			EarlyWarningTypeEnum type = earlyWarningNotification.getType();
			if (context == null) {
				Intrinsics.checkNotNullParameter(null, "context");
				throw null;
			}
			if (type == null) {
				Intrinsics.checkNotNullParameter(null, "earlyWarningType");
				throw null;
			}
			AlertPlayer sender = AlertPlayer.INSTANCE;
			// Connection state is read after playAlarm, so it reflects the device state once the
			// alarm request has been sent.
			boolean connected = TalririxDeviceManager.Companion.getInstance(context).isDeviceConnected();
			EarlyWarningCounter content = new EarlyWarningCounter(type);
			sender.play(context, new FmOneWarningsCallback(connected, content));
			// mask 1: the first argument takes its default value
			if (!deviceManager.isDeviceConnected() && !ElbeNiaManager.hasElbeNia$default(elbeNiaManager, false, 1)) {
				// For example, a disconnected device and hasElbeNia returning false give false. A
				// connected device gives true whatever hasElbeNia would say.
				result = false;
			}
			return result;
		} else {
			// A null notification throws before any alarm or sound is started.
			Intrinsics.checkNotNullParameter(null, "earlyWarning");
			throw null;
		}
	}
}
