package h.a.b.c.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.purchase.IAPUtil;
import app.utils.AppUtils;
import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;

import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.models.listitems.menu.MenuHeaderListItem;

@kotlin.Metadata(d1 = "\0\u0014\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0003\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005\u00a8\u0006\u0006", d2 = {"<anonymous>", "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick", "nl/talririx/controllers/viewholders/menu/MenuHeaderViewHolder$setUserLayout$1$1"}, mv = {1, 1, 16})
public final class BecomeProClickListener implements View.OnClickListener {
    public final TextView view;
    public final MenuHeaderViewHolder header;

    @Override
    public final void onClick(View view) {
        AppUtils.logFlurryEventNoParams("menu become pro clicked");
        Context context = this.view.getContext();
        final class ProPurchaseCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
            @Override
            public kotlin.Unit invoke(Boolean purchased) {
                if (purchased) {
                    AppUtils.logFlurryEventNoParams("menu pro purchased");
                    Context context = BecomeProClickListener.this.view.getContext();
                    Intent intent = new Intent(BecomeProClickListener.this.view.getContext(), MainDrawerActivity.class);
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                }
                MenuHeaderViewHolder header = BecomeProClickListener.this.header;
                MenuHeaderListItem item = header.listItem;
                if (item != null) {
                    ItemClickListener<ListItem> clickListener = header.clickListener;
                    if (clickListener != null) {
                        clickListener.onListItemClicked(item);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }

            public ProPurchaseCallback() {
                super(1);
            }
        }
        IAPUtil.startPurchaseFlowForIAP((Activity) (!(context instanceof Activity) ? null : context), "rw.sp.talririx.prov2", new ProPurchaseCallback());
    }

    public BecomeProClickListener(TextView view, MenuHeaderViewHolder header) {
        this.view = view;
        this.header = header;
    }
}
