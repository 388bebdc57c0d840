package h.a.b.c.menu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.vtrafic.app.R;

import nl.talririx.controllers.bottomsheets.ChoiceBottomSheet;
import nl.talririx.fmcore.controllers.bottomsheets.base.BaseBottomSheet;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(d1 = {"\0\u0014\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0003\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005\u00a8\u0006\u0006"}, d2 = {"<anonymous>", "", "view", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick", "nl/talririx/controllers/viewholders/menu/MenuHeaderViewHolder$setSignInLayout$1$1"}, mv = {1, 1, 16})
public final class MenuHeaderSignInClickListener implements View.OnClickListener {
    public final TextView textView;
    public final MenuHeaderViewHolder viewHolder;

    public MenuHeaderSignInClickListener(TextView textView, MenuHeaderViewHolder menuHeaderViewHolder) {
        this.textView = textView;
        this.viewHolder = menuHeaderViewHolder;
    }

    @Override
    public final void onClick(View view) {
        BaseBottomSheet choiceBottomSheet = new ChoiceBottomSheet(this.viewHolder.getString(R.string.create_profile), this.viewHolder.getString(R.string.login), new MenuHeaderSheetAction(0, this), new MenuHeaderSheetAction(1, this));
        Context context = this.textView.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        choiceBottomSheet.show(context);
    }
}
