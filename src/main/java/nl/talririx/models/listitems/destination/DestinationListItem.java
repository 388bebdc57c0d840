/*
 * Wraps one Destination as a list row of view type 9, taking its row id from the destination's ID
 * and its content hash from the destination's own hashCode. getAvailableName picks the label shown
 * for the row from the destination's group.
 */
package nl.talririx.models.listitems.destination;

import android.content.Context;

import app.model.enums.DestinationGroup;
import app.ui.list.ListItem;

import com.vtrafic.app.R;

import nl.talririx.fmcore.models.data.destinations.Destination;

import org.jetbrains.annotations.NotNull;

public final class DestinationListItem implements ListItem {
    public final int contentHash;
    @NotNull
    public final Destination destination;
    public final int itemId;
    public final int itemViewType = 9;

    public DestinationListItem(@NotNull Destination destination) {
        this.destination = destination;
        // The row id comes from the destination's ID rather than its contents, so an edited
        // destination keeps the same id.
        this.itemId = (int) this.destination.getDestinationID();
        // Computed once here, so later changes inside the destination object do not show up in
        // getContentHash.
        this.contentHash = this.destination.hashCode();
    }

    @NotNull
    public final Destination getDestination() {
        return this.destination;
    }

    @Override
    public int getItemId() {
        return this.itemId;
    }

    @Override
    public int getContentHash() {
        return this.contentHash;
    }

    @Override
    public int getItemViewType() {
        return this.itemViewType;
    }

    /** Home and work destinations get a localized label, others their own location name. */
    @NotNull
    public final String getAvailableName(@NotNull Context context) {
        // The stored group number is compared with each group's databaseEnum value, not with the
        // enum constants themselves.
        int destinationGroupEnum = this.destination.getDestinationGroupEnum();
        if (destinationGroupEnum == DestinationGroup.HOME.databaseEnum) {
            return context.getString(R.string.common_home);
        } else if (destinationGroupEnum == DestinationGroup.WORK.databaseEnum) {
            return context.getString(R.string.common_work);
        }
        return this.destination.getLocationName();
    }
}
