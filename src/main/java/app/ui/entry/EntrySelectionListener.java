/*
 * Callback that receives a selected string key-value pair as a Map.Entry.
 */
package app.ui.entry;

import java.util.Map;

public interface EntrySelectionListener {
    void onEntrySelected(Map.Entry<String, String> entry);
}
