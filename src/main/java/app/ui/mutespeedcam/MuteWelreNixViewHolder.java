/*
 * Recycler row for a MuteWelreNixListItem. The constructor inflates list_item_mute_welrenix and
 * caches the icon and street views. bind fills them from the item and attaches a click listener.
 * The icon reflects the stored mute setting at bind time, so a change shows only after the row is
 * rebound.
 */
package app.ui.mutespeedcam;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;
import app.ui.list.ListItem;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.listitems.welrenix.MuteWelreNixListItem;

public final class MuteWelreNixViewHolder extends BaseViewHolder {

    public final NightmodeTextView streetText;

    public final ImageView welreNixIcon;

    public MuteWelreNixViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_mute_welrenix, parent, false));
        View itemView = this.itemView;
        this.welreNixIcon = itemView.findViewById(R.id.welreNixMuteIcon);
        this.streetText = itemView.findViewById(R.id.welreNixMuteStreetText);
    }

    @Override
    public void bind(ListItem listItem) {
        MuteWelreNixListItem item = (MuteWelreNixListItem) listItem;

        // AppPreferences.isReportMuted decides the drawable: the off bell when muted, the normal
        // bell otherwise.
        this.welreNixIcon.setImageResource(app.alerts.AppPreferences.isReportMuted(item.getWelreNix(), this.getContext()) ? R.drawable.ic_notifications_off : R.drawable.ic_notifications);
        NightmodeTextView streetText = this.streetText;
        // City and small road are joined by a comma with no space; city "Delft" and road "Markt"
        // give "Delft,Markt".
        streetText.setText(item.getWelreNix().getCity() + "," + item.getWelreNix().getSmallRoad());
        // A new listener per bind ties clicks to the item now shown. Recycled rows are rebound to
        // other items.
        this.itemView.setOnClickListener(new MuteWelreNixClickListener(this, item));
    }
}
