package nl.talririx.interfaces.baselistitem;

/**
 * A header row of a list; a sticky header stays at the top while its section scrolls.
 */
public interface BaseHeaderListItem extends BaseListItem {
    boolean isStickyHeader();
}
