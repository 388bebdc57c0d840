package app.ui.list;

/**
 * A header row: says whether it sticks to the top of the list.
 */
public interface ListItemContract extends ListItem {
    boolean isStickyHeader();
}
