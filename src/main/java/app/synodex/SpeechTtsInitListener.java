/*
 * Speaks one piece of text once a TextToSpeech engine reports that it is ready. The engine is read
 * from a shared Kotlin ObjectRef instead of being held directly, so the holder's value at callback
 * time is what gets used. The locale comes from the Language object, and the fragment supplies
 * only the utterance id.
 */
package app.synodex;

import android.speech.tts.TextToSpeech;

import nl.talririx.controllers.fragments.synodex.SynoDexConfirmDialogFragment;

import app.language.Language;

import kotlin.jvm.internal.Ref;

public final class SpeechTtsInitListener implements TextToSpeech.OnInitListener {
    public final Language languageProvider;
    public final SynoDexConfirmDialogFragment fragment;
    public final Ref.ObjectRef ttsRef;
    public final String text;

    public SpeechTtsInitListener(Language language, SynoDexConfirmDialogFragment synoDexConfirmDialogFragment, Ref.ObjectRef objectRef, String text) {
        this.languageProvider = language;
        this.fragment = synoDexConfirmDialogFragment;
        this.ttsRef = objectRef;
        this.text = text;
    }

    @Override
    public final void onInit(int status) {
        // Any status other than SUCCESS does nothing: no language is set and nothing is spoken. A
        // null engine in the holder skips each step on its own.
        if (status == TextToSpeech.SUCCESS) {
            TextToSpeech textToSpeech = (TextToSpeech) this.ttsRef.element;
            if (textToSpeech != null) {
                textToSpeech.setLanguage(this.languageProvider.getLocale());
            }
            TextToSpeech textToSpeech2 = (TextToSpeech) this.ttsRef.element;
            if (textToSpeech2 != null) {
                // QUEUE_FLUSH drops pending speech; the utterance id is the
                // fragment's hash code.
                textToSpeech2.speak(this.text, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(this.fragment.hashCode()));
            }
        }
    }
}
