/*
 * Lists a fixed map of sound keys to labels and marks the key stored in a string preference as
 * selected. The holder is given this adapter as its listener; onEntrySelected saves the new key,
 * ends the initial-bind phase, refreshes every row and then tells any selectionListener. After
 * that first choice, binding reads each row's mp3 asset duration, and only the selected row gets
 * its progress maximum set from that duration and its animator started.
 */
package app.sound.adapter;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.alerts.AppPreferences;
import app.ui.entry.EntrySelectionListener;
import app.ui.stringpicker.StringPickerViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import nl.talririx.models.data.preferences.AppPreference;
import nl.talririx.views.SoundViewHolderProgressBackground;

public class SoundListAdapter extends RecyclerView.Adapter implements EntrySelectionListener {

    public Context context;
    /**
     * Map order is row order; the constructor takes a LinkedHashMap, so positions follow insertion
     * order.
     */
    public final Map<String, String> options;
    public String selectedKey;
    public AppPreference<String> preference;
    public EntrySelectionListener selectionListener;
    /**
     * True until the first selection, so opening the list reads no audio metadata and starts no
     * animation.
     */
    public boolean isInitialBind;

    public SoundListAdapter(Context context, LinkedHashMap<String, String> options,
        AppPreference<String> preference) {
        this.context = context;
        this.options = options;
        this.preference = preference;
        // The stored key decides the first check mark; if it matches no key in options, no row
        // shows as selected.
        this.selectedKey = AppPreferences.getString(context, preference);
        this.isInitialBind = true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StringPickerViewHolder(parent, this);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StringPickerViewHolder h = (StringPickerViewHolder)holder;
        // The entry set is copied into a list on every bind just to index it, so each bind costs
        // time proportional to the number of options.
        List<Map.Entry<String, String>> entries = new ArrayList<>(options.entrySet());


        Map.Entry<String, String> entry = entries.get(position);
        boolean isSelected = entry.getKey().equals(selectedKey);
        h.entry = entry;
        h.stringText.setText(entry.getValue());
        h.checkBoxChecked.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        h.checkBoxUnchecked.setVisibility(!isSelected ? View.VISIBLE : View.GONE);
        h.itemView.setOnClickListener(view -> h.select(view));
        if(!isInitialBind){
            Context context = h.itemView.getContext();
            String key = h.entry.getKey();
            int duration = -1;
            AssetFileDescriptor afd = null;
            MediaMetadataRetriever metaRetriever = null;
            try{
                afd =
                    context.getAssets().openFd("mp3/" + key);
                metaRetriever = new MediaMetadataRetriever();
                metaRetriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                    afd.getLength());
                // A missing asset, unreadable metadata or a null duration all end in the catch,
                // leaving duration at -1.
                duration =
                    Integer.parseInt(metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

            }catch (Exception e){
                // duration stays unknown
            }finally{
                try{
                    if(metaRetriever != null) metaRetriever.release();
                }catch (Exception ignored){
                }
                try{
                    if(afd != null) afd.close();
                }catch (Exception ignored){
                }
            }
            // Example: a selected clip of 2300 ms sets maxProgress to 2400 and starts the
            // animator. Unselected rows, and rows with an unknown duration, cancel any animator a
            // recycled holder may still be running.
            if(isSelected && duration > 0) {
                SoundViewHolderProgressBackground progressBackground = h.progressBar;
                progressBackground.maxProgress = duration + 100;
                progressBackground.animator.start();
                // This flag is static, so it is shared by all progress backgrounds, not just this
                // row's.
                SoundViewHolderProgressBackground.animating = true;
            }else{
                h.progressBar.animator.cancel();
            }
        }
    }

    @Override public int getItemCount() {
        return options.keySet().size();
    }

    @Override
    public void onEntrySelected(Map.Entry<String, String> entry) {
        isInitialBind = false;
        selectedKey = entry.getKey();
        AppPreferences.setString(context, preference, entry.getKey());
        // A full refresh is needed because the check mark moves from the old row to the new one,
        // and both rows must rebind.
        notifyDataSetChanged();
        if(selectionListener != null) {
            selectionListener.onEntrySelected(entry);
        }
    }

}
