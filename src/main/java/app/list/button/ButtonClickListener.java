/*
 * Click handler for a button row that, on every click, runs the callback returned by the item's
 * getButtonClicked, ignoring which view was clicked.
 */
package app.list.button;

import android.view.View;

import nl.talririx.models.listitems.button.ButtonListItem;

public final class ButtonClickListener implements View.OnClickListener {
    public final ButtonListItem buttonListItem;

    public ButtonClickListener(ButtonListItem buttonListItem) {
        this.buttonListItem = buttonListItem;
    }

    @Override
    public final void onClick(View view) {
        this.buttonListItem.getButtonClicked().invoke();
    }
}
