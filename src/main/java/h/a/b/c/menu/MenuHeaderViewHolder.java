package h.a.b.c.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vtrafic.app.R;

import app.list.base.BaseViewHolder;
import app.purchase.ProAccess;
import app.ui.list.ListItem;
import app.user.profile.UserProfile;
import h.a.e.account.AccountProvider;
import nl.talririx.models.listitems.menu.MenuHeaderListItem;

/**
 * The drawer's header row: for a signed-in user the name (tap: account), a "become pro" link without
 * pro, confetti with pro; signed out a sign-in link that offers registration or login.
 */
public final class MenuHeaderViewHolder extends BaseViewHolder {
    public final ConstraintLayout confettiLayout;
    public final TextView title;
    public final TextView becomePro;
    public MenuHeaderListItem listItem;
    public MenuHeaderListItem headerItem;

    public MenuHeaderViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_menu_header, parent, false));
        confettiLayout = (ConstraintLayout) itemView.findViewById(R.id.menuHeaderConfettiLayout);
        title = (TextView) itemView.findViewById(R.id.menuHeaderTitle);
        becomePro = (TextView) itemView.findViewById(R.id.menuHeaderBecomePro);
    }

    @Override
    public void bind(ListItem item) {
        listItem = (MenuHeaderListItem) item;
        headerItem = listItem;
        UserProfile account = AccountProvider.getAccount(getContext());
        if (account != null) {
            setUserLayout(account);
        } else {
            setSignInLayout();
        }
    }

    public void setUserLayout(UserProfile account) {
        title.setText(account.getUserName());
        title.setOnClickListener(new HeaderClickListener(this));
        if (ProAccess.hasProAccess(getContext())) {
            becomePro.setVisibility(View.GONE);
            confettiLayout.post(() -> new ConfettiLaunchAction(new HeaderLayoutHolder(this)).invoke());
        } else {
            becomePro.setVisibility(View.VISIBLE);
            becomePro.setOnClickListener(new BecomeProClickListener(becomePro, this));
        }
    }

    public void setSignInLayout() {
        title.setText(getString(R.string.menu_sign_in));
        title.setOnClickListener(new MenuHeaderSignInClickListener(title, this));
        becomePro.setVisibility(View.GONE);
    }

    /** The header's views as the confetti action uses them. */
    public static final class HeaderLayoutHolder {
        public final MenuHeaderViewHolder header;

        public HeaderLayoutHolder(MenuHeaderViewHolder header) {
            this.header = header;
        }
    }
}
