/*
 * Callback reporting the new on or off state of a toggle.
 */
package app.ui.toggle;

public interface ToggleListener {
    void onToggled(boolean enabled);
}
