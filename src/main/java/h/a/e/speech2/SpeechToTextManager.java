/*
 * Runs speech-to-text for an Activity. The constructor builds a RECOGNIZE_SPEECH intent with
 * partial results on, the timing extras and the app language, and creates the SpeechRecognizer.
 * requestSpeech attaches a fresh SpeechRecognitionListener and requests RECORD_AUDIO. Only a grant
 * starts listening and calls onListeningStarted. Partial text then flows to the model. A final
 * result or an error first runs stopListening, which halts the recognizer, detaches the listener
 * and calls onListeningStopped, and only then reaches the caller's callback.
 */
package h.a.e.speech2;

import android.app.Activity;
import android.content.Intent;
import android.speech.SpeechRecognizer;

import app.permissions.PermissionHelper;
import app.language2.LanguageManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SpeechToTextManager {
	public final Activity activity;
	public final Function2<Boolean, String, Unit> callback;
	public final Intent intent;
	public final SpeechToTextModel sttModel;
	public SpeechRecognizer speechRecognizer;
	/**
	 * Sent as the minimum speech input length, in milliseconds.
	 */
	public final int timeToSpeak = 3200;
	/**
	 * 3200 + 3600 = 6800 ms, sent as the silence length after which input counts as complete.
	 */
	public final int timeTotal = (3200 + 3600);

	public final class PartialResultCallback extends Lambda<Unit> implements Function1<String, Unit> {
		public PartialResultCallback() {
			super(1);
		}

		@Override
		public Unit invoke(String text) {
			if (text != null) {
				SpeechToTextManager.this.sttModel.onPartialText(text);
				return Unit.INSTANCE;
			} else {
				Intrinsics.checkNotNullParameter(null, "it");
				throw null;
			}
		}
	}

	public final class PermissionCallback extends Lambda<Unit> implements Function2<String, Boolean, Unit> {
		public PermissionCallback() {
			super(2);
		}

		@Override
		public Unit invoke(String permission, Boolean grantedValue) {
			boolean granted = grantedValue;
			if (permission == null) {
				Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
				throw null;
			} else if (granted) {
				// Nothing happens when permission is denied. Listening does not start, the model
				// is not told and the result callback is never called.
				SpeechToTextManager.this.speechRecognizer.startListening(SpeechToTextManager.this.intent);
				SpeechToTextManager.this.sttModel.onListeningStarted();
			}
			return Unit.INSTANCE;
		}
	}

	public final class ResultCallback extends Lambda<Unit> implements Function2<Boolean, String, Unit> {
		public ResultCallback() {
			super(2);
		}

		@Override
		public Unit invoke(Boolean successValue, String message) {
			boolean success = successValue;
			if (message != null) {
				// Stopping comes first, so the model sees onListeningStopped before the caller
				// receives the result.
				SpeechToTextManager.this.stopListening();
				SpeechToTextManager.this.callback.invoke(Boolean.valueOf(success), message);
				return Unit.INSTANCE;
			}
			Intrinsics.checkNotNullParameter(null, "message");
			throw null;
		}
	}

	public SpeechToTextManager(Activity activity, SpeechToTextModel sttModel, Function2<? super Boolean, ? super String, Unit> callback) {
		if (activity == null) {
			Intrinsics.checkNotNullParameter(null, "activity");
			throw null;
		} else if (sttModel == null) {
			Intrinsics.checkNotNullParameter(null, "sttModel");
			throw null;
		} else if (callback != null) {
			this.activity = activity;
			this.sttModel = sttModel;
			this.callback = (Function2<Boolean, String, Unit>) callback;
			// The language tag comes from LanguageManager's resolved locale for this activity, not
			// from the system default.
			Intent putExtra = new Intent("android.speech.action.RECOGNIZE_SPEECH").putExtra("android.speech.extra.PARTIAL_RESULTS", true).putExtra("android.speech.extras.SPEECH_INPUT_MINIMUM_LENGTH_MILLIS", this.timeToSpeak).putExtra("android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS", this.timeTotal).putExtra("android.speech.extra.LANGUAGE", LanguageManager.instance.resolveLocale(this.activity).getLocale().toLanguageTag());
			Intrinsics.checkExpressionValueIsNotNull(putExtra, "Intent(RecognizerIntent.\u2026).locale.toLanguageTag())");
			this.intent = putExtra;
			SpeechRecognizer createSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this.activity);
			Intrinsics.checkExpressionValueIsNotNull(createSpeechRecognizer, "SpeechRecognizer.createSpeechRecognizer(activity)");
			this.speechRecognizer = createSpeechRecognizer;
		} else {
			Intrinsics.checkNotNullParameter(null, "callback");
			throw null;
		}
	}

	public final void requestSpeech() {
		// A new listener is attached on each call, replacing whatever stopListening or an earlier
		// request left behind. This must happen before the permission callback starts listening.
		this.speechRecognizer.setRecognitionListener(new SpeechRecognitionListener(new ResultCallback(), new PartialResultCallback()));
		PermissionHelper.INSTANCE.requestPermissions(this.activity, new String[]{"android.permission.RECORD_AUDIO"}, new PermissionCallback());
	}

	public final void stopListening() {
		this.speechRecognizer.stopListening();
		// Detaching the listener keeps later recognizer events from reaching the callbacks of a
		// finished session.
		this.speechRecognizer.setRecognitionListener(null);
		this.sttModel.onListeningStopped();
	}
}
