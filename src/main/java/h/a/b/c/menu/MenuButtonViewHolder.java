/*
 * Shows one action button in the menu and decides on each bind which button it is. With no account
 * it becomes a grey login button. With an account it stays hidden when the superhero preference is
 * set, when the user has pro access, or when the app variant lacks in-app purchases. Otherwise it
 * becomes a white become-pro button with a trophy icon. The bound item is kept so the click
 * actions can report it to the list's click listener.
 */
package h.a.b.c.menu;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.vtrafic.app.R;

import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.listitems.menu.MenuButtonListItem;

import h.a.e.account.AccountProvider;
import app.alerts.AppPreferences;
import app.alerts.AppVariant;
import app.purchase.ProAccess;
import app.ui.list.ListItem;
import app.list.base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class MenuButtonViewHolder extends BaseViewHolder {
    /**
     * Set by bind and read by the click actions when they report a tap; null until the first bind.
     */
    public MenuButtonListItem item;
    public final NightmodeTextView button;

    public MenuButtonViewHolder(ViewGroup viewGroup) {
        super(android.view.LayoutInflater.from(checkParent(viewGroup).getContext()).inflate(R.layout.list_item_menu_button, viewGroup, false));
        Intrinsics.checkExpressionValueIsNotNull(this.itemView, "itemView");
        this.button = (NightmodeTextView) this.itemView.findViewById(nl.talririx.R.id.listItemMenuButtonNightmodeButton);
    }

    @Override
    public void bind(ListItem listItem) {
        ListItem listItem2 = listItem;
        if (listItem2 != null) {
            this.item = (MenuButtonListItem) listItem2;
            // Account presence is checked first, so a signed-out user always gets the login
            // button, whatever the preference or pro state.
            if (AccountProvider.getAccount(getContext()) != null) {
                Context context = getContext();
                if (context != null) {
                    if (AppPreferences.getBoolean(context, AppPreferences.fmSuperheroActive)) {
                        hideButton();
                    } else if (ProAccess.hasProAccess(getContext())) {
                        if (AppVariant.supportsInAppPurchases()) {
                            hideButton();
                        } else {
                            hideButton();
                        }
                    } else if (AppVariant.supportsInAppPurchases()) {
                        // Mask 448 is 64 + 128 + 256, so the top, right and bottom drawables are
                        // cleared and only the trophy on the left remains.
                        applyStyle(this, R.string.nav_become_pro_drawer, R.color.button_white, R.color.button_white, R.color.button_white, R.drawable.button_drawer_pro, R.drawable.ic_trophy, 0, 0, 0, new MenuButtonHeroInfoAction(this), 448);
                    } else {
                        hideButton();
                    }
                } else {
                    Intrinsics.checkNotNullParameter(null, "context");
                    throw null;
                }
            } else {
                // Mask 480 is 448 + 32, so all four drawables are cleared and the login button has
                // no icon; the zeros passed in would give the same result.
                applyStyle(this, R.string.login, R.color.primaryTextColorGrayed, R.color.primaryTextColorGrayed, R.color.primaryTextColorGrayed, R.drawable.button_drawer_normal, 0, 0, 0, 0, new MenuButtonLoginInfoAction(this), 480);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "listItem");
            throw null;
        }
    }

    // Runs the parent null check before the superclass constructor is called.
    private static ViewGroup checkParent(ViewGroup viewGroup) {
        if (viewGroup != null) {
            return viewGroup;
        }
        Intrinsics.checkNotNullParameter(null, "parent");
        throw null;
    }

    /**
     * Static accessor for the holder's context, used by MenuButtonDrawerAction to start the drawer
     * activity.
     */
    public static final Context contextOf(MenuButtonViewHolder menuButtonViewHolder) {
        return menuButtonViewHolder.getContext();
    }

    /**
     * Uses 8 (GONE), so the hidden button takes no space in the row.
     */
    public final void hideButton() {
        NightmodeTextView nightmodeTextView = this.button;
        Intrinsics.checkExpressionValueIsNotNull(nightmodeTextView, "button");
        nightmodeTextView.setVisibility(8);
    }

    // Bits 0x20, 0x40, 0x80 and 0x100 of the mask reset the matching compound drawable to 0.
    public static void applyStyle(MenuButtonViewHolder menuButtonViewHolder, int textRes, int textColorRes, int dayTimeTextColor, int nightTimeTextColor, int backgroundRes, int leftRes, int topRes, int rightRes, int bottomRes, Function0 onClick, int mask) {
        int left;
        int top;
        int right;
        int bottom;
        // A set bit only replaces a resource with 0; a clear bit keeps whatever id the caller
        // passed, including 0.
        if ((mask & 32) != 0) {
            left = 0;
        } else {
            left = leftRes;
        }
        if ((mask & 64) != 0) {
            top = 0;
        } else {
            top = topRes;
        }
        if ((mask & 128) != 0) {
            right = 0;
        } else {
            right = rightRes;
        }
        if ((mask & 256) != 0) {
            bottom = 0;
        } else {
            bottom = bottomRes;
        }
        menuButtonViewHolder.button.setText(menuButtonViewHolder.getString(textRes));
        NightmodeTextView nightmodeTextView = menuButtonViewHolder.button;
        Intrinsics.checkExpressionValueIsNotNull(nightmodeTextView, "button");
        // The plain text colour is resolved to a colour value here from textColorRes, while the
        // day and night colours are handed to the view as resource ids.
        nightmodeTextView.setTextColor(ContextCompat.getColor(menuButtonViewHolder.getContext(), textColorRes));
        menuButtonViewHolder.button.setDayTimeTextColor(dayTimeTextColor);
        menuButtonViewHolder.button.setNightTimeTextColor(nightTimeTextColor);
        NightmodeTextView nightmodeTextView2 = menuButtonViewHolder.button;
        Intrinsics.checkExpressionValueIsNotNull(nightmodeTextView2, "button");
        nightmodeTextView2.setBackground(menuButtonViewHolder.getContext().getDrawable(backgroundRes));
        NightmodeTextView nightmodeTextView3 = menuButtonViewHolder.button;
        nightmodeTextView3.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        // Each call sets a new ClickFunctionListener, replacing any earlier click handler on the
        // button.
        nightmodeTextView3.setOnClickListener(new ClickFunctionListener(onClick));
        // 0 is VISIBLE, so a holder that was hidden earlier shows the button again.
        nightmodeTextView3.setVisibility(0);
    }
}
