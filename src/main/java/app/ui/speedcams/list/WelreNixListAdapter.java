/*
 * Shows a list of WelreNix entries in a RecyclerView with one view type for every row. Each row
 * wraps its entry in a WelrenixDashboardListItem when it is bound.
 */
package app.ui.speedcams.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.trajectory.welrenix.WelreNixViewHolder;

import java.util.List;

import nl.talririx.fmcore.data.model.reports.WelreNix;
import nl.talririx.models.listitems.reports.welrenix.WelrenixDashboardListItem;

public class WelreNixListAdapter extends RecyclerView.Adapter {

	public List<WelreNix> speedCams;

	public WelreNixListAdapter(List<WelreNix> speedCams) {
		// The list is stored by reference, so later changes to it are seen by getItemCount and by
		// binding.
		this.speedCams = speedCams;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new WelreNixViewHolder(parent);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((WelreNixViewHolder) holder).bind(new WelrenixDashboardListItem(speedCams.get(position)));
	}

	@Override
	public int getItemCount() {
		return speedCams.size();
	}
}
