/*
 * Wraps a title string as a list item with the fixed view type 7, using the string's hash for both
 * its id and its content hash.
 */
package nl.talririx.models.listitems.reports;

import nl.talririx.interfaces.baselistitem.BaseListItem;

public final class TitleReportListItem implements BaseListItem {

	public final String title;

	public final int itemViewType;

	public final int itemId;

	public final int contentHash;

	public TitleReportListItem(String title) {
		this.title = title;
		this.itemViewType = 7;
		// A null title throws NullPointerException here. Equal titles give equal ids and content
		// hashes.
		this.itemId = this.title.hashCode();
		this.contentHash = this.title.hashCode();
	}

	public final String getTitle() {
		return this.title;
	}

	@Override
	public int getItemViewType() {
		return this.itemViewType;
	}

	@Override
	public int getItemId() {
		return itemId;
	}

	@Override
	public int getContentHash() {
		return contentHash;
	}

}
