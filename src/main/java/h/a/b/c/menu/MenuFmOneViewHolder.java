package h.a.b.c.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vtrafic.app.R;

import app.alerts.PreferenceKeys;
import app.list.base.BaseViewHolder;
import app.eventbus.Subscriptions;
import app.bluetooth2.TalririxDeviceManager;
import app.ui.list.ListItem;

import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.fmcore.views.nightmode.NightmodeView;
import nl.talririx.models.enums.EvnoTroConnectionStatus;
import nl.talririx.models.eventbuses.DeviceBusKt;
import nl.talririx.models.listitems.menu.MenuFmOneListItem;

import rx.Subscription;
import rx.functions.Action1;

@kotlin.Metadata(d1 = "\0T\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u00012\u00020\u0003B\r\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0010\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u0002H\u0016J\u0012\u0010\u0018\u001a\u00020\u00162\b\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0016J\u0012\u0010\u001b\u001a\u00020\u00162\b\u0010\u0019\u001a\u0004\u0018\u00010\u001aH\u0016J\u0010\u0010\u001c\u001a\u00020\u00162\u0006\u0010\u001d\u001a\u00020\u001eH\u0002R\u0016\u0010\u0007\u001a\n \t*\u0004\u0018\u00010\b0\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\n\u001a\n \t*\u0004\u0018\u00010\u000b0\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\f\u001a\n \t*\u0004\u0018\u00010\r0\rX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u000e\u0010\u000fR\u000e\u0010\u0010\u001a\u00020\u0011X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\u0012\u001a\n \t*\u0004\u0018\u00010\b0\bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\u0013\u001a\n \t*\u0004\u0018\u00010\u00140\u0014X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u001f", d2 = {"Lnl/talririx/controllers/viewholders/menu/MenuFmOneListItemViewHolder;", "Lnl/talririx/controllers/viewholders/baselistitem/BaseListItemViewHolder;", "Lnl/talririx/models/listitems/menu/MenuFmOneListItem;", "Landroid/view/View$OnAttachStateChangeListener;", "parent", "Landroid/view/ViewGroup;", "(Landroid/view/ViewGroup;)V", "fmOneConnection", "Lnl/talririx/fmcore/views/nightmode/NightmodeTextView;", "kotlin.jvm.PlatformType", "fmOneNew", "Landroid/widget/TextView;", "image", "Lnl/talririx/fmcore/views/nightmode/NightmodeImageView;", "getParent", "()Landroid/view/ViewGroup;", "subscriptionManager", "Lnl/talririx/fmcore/service/event/SubscriptionManager;", "title", "topDivider", "Lnl/talririx/fmcore/views/nightmode/NightmodeView;", "bind", "", "listItem", "onViewAttachedToWindow", "v", "Landroid/view/View;", "onViewDetachedFromWindow", "setConnectionStatusText", "evnoTroConnectionStatus", "Lnl/talririx/models/enums/EvnoTroConnectionStatus;", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
public final class MenuFmOneViewHolder extends BaseViewHolder implements View.OnAttachStateChangeListener {
    public final NightmodeImageView icon;
    public final NightmodeTextView title;
    public final NightmodeView topDivider;
    public final TextView newBadge;
    public final NightmodeTextView connectionText;
    public final Subscriptions subscriptions;

    public MenuFmOneViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_menu_fm_one, parent, false));
        icon = (NightmodeImageView) itemView.findViewById(R.id.listItemMenuFmOneIcon);
        title = (NightmodeTextView) itemView.findViewById(R.id.listItemMenuFmOneTitle);
        topDivider = (NightmodeView) itemView.findViewById(R.id.listItemMenuFmOneTopDivider);
        newBadge = (TextView) itemView.findViewById(R.id.listItemMenuFmOneNew);
        connectionText = (NightmodeTextView) itemView.findViewById(R.id.listItemMenuFmOneConnection);
        subscriptions = new Subscriptions();
        itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void bind(ListItem listItem) {
        MenuFmOneListItem item = (MenuFmOneListItem) listItem;
        if (item.getImageNightmodeId() != null) {
            NightmodeImageView icon = this.icon;
            if (icon != null) {
                icon.setDayTimeDrawable(item.getImageId());
                icon.setNightTimeDrawable(item.getImageNightmodeId());
            }
        } else {
            NightmodeImageView icon = this.icon;
            if (icon != null) {
                icon.setImageResource(item.getImageId());
            }
        }
        NightmodeTextView title = this.title;
        if (title != null) {
            title.setText(getContext().getString(item.getTitle()));
        }
        if (getAdapterPosition() == 1) {
            NightmodeView topDivider = this.topDivider;
            if (topDivider != null) {
                topDivider.setVisibility(View.VISIBLE);
            }
        } else {
            NightmodeView topDivider = this.topDivider;
            if (topDivider != null) {
                topDivider.setVisibility(View.INVISIBLE);
            }
        }
        itemView.setOnClickListener(new FmOneItemClickListener(this, item));
        newBadge.setVisibility(PreferenceKeys.fmOneIsNew.get(getContext()) ? View.VISIBLE : View.INVISIBLE);
        EvnoTroConnectionStatus connectionStatus = TalririxDeviceManager.connectionStatus;
        setConnectionStatusText(connectionStatus == null ? EvnoTroConnectionStatus.NOT_PAIRED : connectionStatus);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        Subscription subscription = DeviceBusKt.getBusDeviceConnectionStatus().subscribe(new Action1() {
            @Override
            public void call(Object value) {
                EvnoTroConnectionStatus status = (EvnoTroConnectionStatus) value;
                setConnectionStatusText(status);
            }
        });
        subscriptions.subscriptionList.add(subscription);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        subscriptions.unsubscribeAll();
    }

    public final void setConnectionStatusText(EvnoTroConnectionStatus evnoTroConnectionStatus) {
        NightmodeTextView connectionText = this.connectionText;
        Context context = connectionText.getContext();
        if (TalririxDeviceManager.getInstance(context).isEnabled()) {
            int ordinal = evnoTroConnectionStatus.ordinal();
            // ordinals 3 and 4 are shown as connected
            if (ordinal != 3 && ordinal != 4) {
                connectionText.setVisibility(View.VISIBLE);
                connectionText.setDayTimeTextColor(R.color.primaryTextColorGrayed);
                connectionText.setNightTimeTextColor(R.color.nightmodeWhite);
                connectionText.setText(connectionText.getContext().getString(R.string.fm_one_disconnected));
            } else {
                connectionText.setVisibility(View.VISIBLE);
                connectionText.setNightTimeTextColor(R.color.button_yes);
                connectionText.setDayTimeTextColor(R.color.button_yes);
                connectionText.setText(connectionText.getContext().getString(R.string.fm_one_connected));
            }
        } else {
            connectionText.setVisibility(View.GONE);
            connectionText.setText("");
        }
    }
}
