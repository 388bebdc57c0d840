/*
 * Listens for Bluetooth SCO audio state broadcasts and reports the outcome of one connection
 * attempt through a callback that takes a Boolean. A connected state reports true. A disconnected
 * or error state reports false only if this receiver saw a connecting state first. After either
 * report the receiver unregisters itself through the context it was delivered with, so one
 * instance serves one attempt.
 */
package nl.talririx.fmcore.extensions;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.audio.AppAudioManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScoStateReceiver extends BroadcastReceiver {
    public final Function1 $connectionCallback;
    /**
     * Set when a connecting state arrives and not cleared in this class. Disconnect broadcasts
     * that come before any connecting state are logged but give no callback and leave the receiver
     * registered.
     */
    public boolean wasConnecting;

    public ScoStateReceiver(Function1 connectionCallback) {
        this.$connectionCallback = connectionCallback;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Unregisters with the context of the current broadcast. A null context skips it, and any
        // exception is logged instead of thrown, so the callback already made still stands.
        final class UnregisterAction extends Lambda<Unit> implements Function0<Unit> {
            public UnregisterAction() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                Unit result;
                try {
                    Context receiverContext = context;
                    if (receiverContext != null) {
                        receiverContext.unregisterReceiver(ScoStateReceiver.this);
                        result = Unit.INSTANCE;
                    } else {
                        result = null;
                    }
                } catch (Exception e) {
                    AppAudioManager.Companion.logError("Exception unregistering bluetooth sco receiver: " + e);
                    result = Unit.INSTANCE;
                }
                return result;
            }
        }
        UnregisterAction unregisterAction = new UnregisterAction();
        // A null intent or any other action is ignored.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.media.ACTION_SCO_AUDIO_STATE_UPDATED")) {
            // -1 is also returned when the extra is absent, so a missing state takes the error
            // path.
            int scoState = intent.getIntExtra("android.media.extra.SCO_AUDIO_STATE", -1);
            if (scoState == -1) {
                AppAudioManager.Companion.logInfo("Bluetooth Sco is disconnected due to an audio state error");
                if (this.wasConnecting) {
                    this.$connectionCallback.invoke(Boolean.FALSE);
                    unregisterAction.invoke();
                }
            } else if (scoState == 0) {
                AppAudioManager.Companion.logInfo("Bluetooth Sco is disconnected.");
                if (this.wasConnecting) {
                    this.$connectionCallback.invoke(Boolean.FALSE);
                    unregisterAction.invoke();
                }
            } else if (scoState == 1) {
                AppAudioManager.Companion.logInfo("Bluetooth Sco is connected.");
                this.$connectionCallback.invoke(Boolean.TRUE);
                unregisterAction.invoke();
            } else if (scoState == 2) {
                AppAudioManager.Companion.logInfo("Bluetooth Sco is connecting.");
                this.wasConnecting = true;
            }
        }
    }
}
