package app.ui.list;

/**
 * Adds no members of its own; implementers satisfy ListItem alone.
 */
public interface ListItemContract extends ListItem {

}
