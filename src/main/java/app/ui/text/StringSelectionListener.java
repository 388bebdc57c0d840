/*
 * Callback that receives the chosen string.
 */
package app.ui.text;

public interface StringSelectionListener {
    void onStringSelected(String text);
}
