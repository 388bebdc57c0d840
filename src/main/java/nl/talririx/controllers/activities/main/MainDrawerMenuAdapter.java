package nl.talririx.controllers.activities.main;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.list.base.BaseViewHolder;
import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;
import h.a.b.c.menu.MenuButtonViewHolder;
import h.a.b.c.menu.MenuHeaderViewHolder;
import h.a.b.c.menu.MenuImageViewHolder;
import h.a.b.c.menu.MenuRewardViewHolder;
import h.a.b.c.menu.MenuSimpleTextViewHolder;
import h.a.b.c.menu.MenuViewHolder;

/**
 * The drawer menu's rows: builds the menu view holders by the items' view types (the numbers
 * ItemListAdapter gives them) and hands each holder the host's click listener.
 */
public class MainDrawerMenuAdapter extends RecyclerView.Adapter<BaseViewHolder<ListItem>> {
    public final ArrayList<ListItem> items = new ArrayList<>();
    public ItemClickListener<ListItem> clickListener;

    public void setItems(List<? extends ListItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemViewType();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public BaseViewHolder<ListItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        switch (viewType) {
            case 37:
                holder = new MenuHeaderViewHolder(parent);
                break;
            case 38:
                holder = new MenuViewHolder(parent);
                break;
            case 39:
                holder = new MenuButtonViewHolder(parent);
                break;
            case 40:
                holder = new MenuSimpleTextViewHolder(parent);
                break;
            case 41:
                holder = new MenuImageViewHolder(parent);
                break;
            case 72:
                holder = new MenuRewardViewHolder(parent);
                break;
            default:
                throw new IllegalArgumentException("No menu row for type " + viewType);
        }
        holder.clickListener = clickListener;
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ListItem> holder, int position) {
        holder.bind(items.get(position));
    }
}
