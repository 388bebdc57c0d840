/*
 * Runs the action carried by a SimpleActionTextListItem when its row is tapped; the view argument
 * is ignored, so the item alone decides what happens.
 */
package app.ui.listitems;

import android.view.View;

import nl.talririx.models.listitems.simple.SimpleActionTextListItem;

public final class SimpleActionClickListener implements View.OnClickListener {
    public final SimpleActionTextListItem item;

    public SimpleActionClickListener(SimpleActionTextListItem simpleActionTextListItem) {
        this.item = simpleActionTextListItem;
    }

    @Override
    public final void onClick(View view) {
        this.item.getAction().invoke();
    }
}
