package nl.talririx.controllers.fragments.smiley;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import app.list.adapter.ItemListAdapter;
import app.alerts.PreferenceKeys;
import app.ui.list.ListItem;
import app.ui.click.ItemClickListener;
import app.alert.DimensionUtils;
import app.alert.OrientationUtils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Metadata;

import nl.talririx.controllers.fragments.base.BaseFragment;
import nl.talririx.fmcore.models.enums.Emoji;
import nl.talririx.models.listitems.widget.EmojiWidgetListItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * A fragment to list all the smiley emoji's
 */
@Metadata(d1 = "\0F\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J&\u0010\t\u001a\u0004\u0018\u00010\n2\u0006\u0010\u000b\u001a\u00020\f2\b\u0010\r\u001a\u0004\u0018\u00010\u000e2\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0016J\u000e\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u0014J\u001a\u0010\u0015\u001a\u00020\u00122\u0006\u0010\u0016\u001a\u00020\n2\b\u0010\u000f\u001a\u0004\u0018\u00010\u0010H\u0016J\u0010\u0010\u0017\u001a\u00020\u00122\u0006\u0010\u0018\u001a\u00020\u0019H\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0005\u001a\u00020\u00068BX\u0082\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\u001a", d2 = {"Lnl/talririx/controllers/fragments/smiley/SelectSmileyEmojiFragment;",
        "Lnl/talririx/controllers/fragments/base/BaseFragment;", "()V", "emojiListItemAdapter",
        "Lnl/talririx/controllers/adapters/base/BaseListItemAdapter;", "gridSize", "", "getGridSize", "()I",
        "onCreateView", "Landroid/view/View;", "inflater", "Landroid/view/LayoutInflater;", "container",
        "Landroid/view/ViewGroup;", "savedInstanceState", "Landroid/os/Bundle;", "onListItemClicked", "", "listItem",
        "Lnl/talririx/interfaces/baselistitem/BaseListItem;", "onViewCreated", "view", "updateList", "context",
        "Landroid/content/Context;", "app_prodVTrafficRelease"}, mv = {1, 1, 16})
         public final class SelectSmileyEmojiFragment extends BaseFragment {

             public final ItemListAdapter emojiListItemAdapter = new ItemListAdapter();
             public HashMap viewCache;

            public final void updateList(Context context)
                {
                        Emoji selectedEmoji = Emoji.Companion.fromName(PreferenceKeys.smileyEmoji.get(context));

                        ArrayList listItems = new ArrayList();
                        for ( Emoji emoji : Emoji.values())
                        {
                            listItems.add(new EmojiWidgetListItem(emoji,false , selectedEmoji == emoji));
                        }

                        nl.talririx.models.listitems.spacer.SpacerListItem.addSpacerRow(listItems, DimensionUtils.dpToPx(64), Integer.valueOf(getGridSize()));

                        emojiListItemAdapter.updateItems(listItems);
    }

            public final int getGridSize()
            {
            Context context = getContext();
            return  (context != null && !OrientationUtils.isPortrait(context)) ? 4 : 2;
            }
    @Override
    public  View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        return inflater.inflate(R.layout.fragment_select_smiley_widget, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
        ItemListAdapter listAdapter = this.emojiListItemAdapter;
        listAdapter.setItemsClickable(true);
        listAdapter.decorationEnabled = false;
        listAdapter.setNightMode(false);

          listAdapter.clickListener = new ItemClickListener<ListItem>() {
                 @Override
                 public void onListItemClicked(ListItem listItem) {
                     if (listItem == null) {
                        Intrinsics.checkNotNullParameter(null, "listItem");
                        throw null;
                    }
		            SelectSmileyEmojiFragment fragment = SelectSmileyEmojiFragment.this;
		            Context context = fragment.getContext();
		            if (context != null) {
		                Intrinsics.checkExpressionValueIsNotNull(context, "context ?: return");
            			if (!(listItem instanceof EmojiWidgetListItem)) {
        			        listItem = null;
        			      }
             			EmojiWidgetListItem emojiWidgetListItem = (EmojiWidgetListItem) listItem;
			            if (emojiWidgetListItem != null) {
			                PreferenceKeys.smileyEmoji.set(context, emojiWidgetListItem.getEmoji().name());
			                fragment.updateList(context);
           					 }
			        }
                }
            };


        RecyclerView emojiList = (RecyclerView) getCachedView(nl.talririx.R.id.emojiList);
        emojiList.setLayoutManager(new GridLayoutManager(emojiList.getContext(), getGridSize()));
        emojiList.setAdapter(this.emojiListItemAdapter);

        Button button = (Button) getCachedView(nl.talririx.R.id.continueButton);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ComponentActivity activity = SelectSmileyEmojiFragment.this.getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });

        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
        updateList(context);
    }

    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
