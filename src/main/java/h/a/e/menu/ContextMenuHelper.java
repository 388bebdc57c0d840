/*
 * MenuHelper subclass whose constructor takes a Context and ignores it.
 */
package h.a.e.menu;

import android.content.Context;

public final class ContextMenuHelper extends MenuHelper {
    public ContextMenuHelper(Context context) {
    }
}
