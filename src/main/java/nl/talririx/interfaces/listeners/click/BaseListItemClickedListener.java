package nl.talririx.interfaces.listeners.click;

/**
 * Told when the user taps a row of a list.
 */
public interface BaseListItemClickedListener<T> {
    void onListItemClicked(T listItem);
}
