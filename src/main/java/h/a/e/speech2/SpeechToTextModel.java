/*
 * Receives listening start, stop and partial-text updates from SpeechToTextManager.
 */
package h.a.e.speech2;

public interface SpeechToTextModel {
	void onListeningStarted();

	void onListeningStopped();

	void onPartialText(String text);
}
