/*
 * Adapts Android's RecognitionListener to two Kotlin callbacks. Final results and errors go to
 * callback as a (success, text) pair, and partial results go to partialCallback. Only the first
 * hypothesis in the "results_recognition" list is forwarded. Every other recognizer event is
 * ignored.
 */
package h.a.e.speech2;

import android.os.Bundle;
import android.speech.RecognitionListener;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SpeechRecognitionListener implements RecognitionListener {
	public final Function2<Boolean, String, Unit> callback;
	public Function1<? super String, Unit> partialCallback;

	/**
	 * Both callbacks are required. A null for either throws before any field is set.
	 */
	public SpeechRecognitionListener(Function2<? super Boolean, ? super String, Unit> callback, Function1<? super String, Unit> partialCallback) {
		if (callback == null) {
			Intrinsics.checkNotNullParameter(null, "callback");
			throw null;
		} else if (partialCallback != null) {
			this.callback = (Function2<Boolean, String, Unit>) callback;
			this.partialCallback = partialCallback;
		} else {
			Intrinsics.checkNotNullParameter(null, "partialCallback");
			throw null;
		}
	}

	@Override
	public void onBeginningOfSpeech() {
	}

	@Override
	public void onBufferReceived(byte[] buffer) {
	}

	@Override
	public void onEndOfSpeech() {
	}

	@Override
	public void onEvent(int eventType, Bundle params) {
	}

	@Override
	public void onReadyForSpeech(Bundle params) {
	}

	@Override
	public void onRmsChanged(float rmsdB) {
	}

	@Override
	public void onError(int error) {
		// Errors reuse the result callback with false, and the error code is sent as decimal text:
		// error 3 arrives as (false, "3").
		this.callback.invoke(false, String.valueOf(error));
	}

	@Override
	public void onPartialResults(Bundle bundle) {
		if (bundle != null) {
			// This is the list that SpeechRecognizer.RESULTS_RECOGNITION refers to, with the most
			// likely hypothesis at index 0.
			ArrayList<String> stringArrayList = bundle.getStringArrayList("results_recognition");
			Function1<? super String, Unit> partial = this.partialCallback;
			String text = "";
			// A missing list, an empty list or a null first entry all fall back to the empty text,
			// so the callback always receives a non-null string.
			if (stringArrayList != null && !stringArrayList.isEmpty()) {
				String first = stringArrayList.get(0);
				if (first != null) {
					text = first;
				}
			}
			partial.invoke(text);
			return;
		}
		// A null bundle throws rather than reporting an empty partial result.
		Intrinsics.checkNotNullParameter(null, "bundle");
		throw null;
	}

	@Override
	public void onResults(Bundle bundle) {
		if (bundle != null) {
			ArrayList<String> stringArrayList = bundle.getStringArrayList("results_recognition");
			Function2<Boolean, String, Unit> result = this.callback;
			String text = "";
			if (stringArrayList != null && !stringArrayList.isEmpty()) {
				String first = stringArrayList.get(0);
				if (first != null) {
					text = first;
				}
			}
			// Success is true even when the text fell back to empty, so callers cannot tell an
			// empty hypothesis from a missing one by the flag.
			result.invoke(true, text);
			return;
		}
		Intrinsics.checkNotNullParameter(null, "bundle");
		throw null;
	}
}
