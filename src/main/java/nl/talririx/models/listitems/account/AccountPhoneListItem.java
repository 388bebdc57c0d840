package nl.talririx.models.listitems.account;

import app.ui.list.ListItem;

/**
 * A helpdesk row: a country's name and its phone number; clicking runs clickRunnable.
 */
public final class AccountPhoneListItem implements ListItem {
    public final String countryName;
    public final String countryCode;
    public final Runnable clickRunnable;
    public final int itemViewType = 17;

    public AccountPhoneListItem(String countryName, String countryCode, Runnable clickRunnable) {
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.clickRunnable = clickRunnable;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public Runnable getClickRunnable() {
        return clickRunnable;
    }

    @Override
    public int getContentHash() {
        return (String.valueOf(countryName) + countryCode).hashCode();
    }

    @Override
    public int getItemId() {
        return String.valueOf(countryCode).hashCode();
    }

    @Override
    public int getItemViewType() {
        return itemViewType;
    }
}
