/*
 * Recycler row for picking one string entry. It inflates list_item_string_picker and holds a
 * progress background, a text view, and checked and unchecked checkbox views. When select is
 * called, it reports the current entry to the EntrySelectionListener. The entry field is set from
 * outside and must be assigned before select runs.
 */
package app.ui.stringpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import app.ui.entry.EntrySelectionListener;

import java.util.Map;

import nl.talririx.views.SoundViewHolderProgressBackground;

public class StringPickerViewHolder extends RecyclerView.ViewHolder {

    public final EntrySelectionListener callback;
    /**
     * Field initializers run right after the super constructor returns, so itemView is already
     * inflated when these lookups run.
     */
    public final SoundViewHolderProgressBackground progressBar = itemView.findViewById(R.id.progressBackground);
    public final TextView stringText = itemView.findViewById(R.id.stringTextView);
    public final View checkBoxChecked = itemView.findViewById(R.id.checkBoxChecked);
    public final View checkBoxUnchecked = itemView.findViewById(R.id.checkBoxUnchecked);
    /**
     * Mutable and assigned by whoever binds the row; select forwards whatever value it holds, null
     * included.
     */
    public Map.Entry<String, String> entry;

    public StringPickerViewHolder(ViewGroup parent, EntrySelectionListener callback) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_string_picker, parent, false));
        this.callback = callback;
    }

    public void select(View v) {
        // Selection is ignored while the progress background is animating.
        if (!SoundViewHolderProgressBackground.animating) {
            // The argument v is not read; only the stored entry is reported.
            callback.onEntrySelected(entry);
        }
    }
}
