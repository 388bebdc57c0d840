/*
 * Base for every list row holder here: it ties a holder to one ListItem subtype through bind and
 * gives subclasses string, view and context helpers that all resolve through itemView. Null inputs
 * to the constructor and helpers fail fast through Kotlin Intrinsics checks. The public click and
 * selection listener fields are assigned from outside, and row click listeners read clickListener
 * when a click happens.
 */
package app.list.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ItemClickListener;
import app.ui.list.ListItem;
import app.ui.select.ItemSelectionListener;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewHolder<T extends ListItem> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(checkItemView(view));
    }

    /**
     * A null view fails here with a null-parameter exception naming itemView, before the
     * RecyclerView.ViewHolder constructor runs.
     */
    private static View checkItemView(View view) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "itemView");
            throw null;
        }
        return view;
    }

    /**
     * Resolves a format string resource with the given arguments through Resources.getString; a
     * null argument array throws instead of formatting.
     */
    public final String formatString(int stringRes, Object... formatArgs) {
        if (formatArgs != null) {
            Object[] copyOf = Arrays.copyOf(formatArgs, formatArgs.length);
            String string = getContext().getResources().getString(stringRes, copyOf);
            Intrinsics.checkExpressionValueIsNotNull(string, "context.resources.getStr…g(stringRes, *formatArgs)");
            return string;
        } else {
            Intrinsics.checkNotNullParameter(null, "formatArgs");
            throw null;
        }
    }

    public final View findViewById(int id) {
        return this.itemView.findViewById(id);
    }

    public final String getString(int stringRes) {
        String string = getContext().getResources().getString(stringRes);
        Intrinsics.checkExpressionValueIsNotNull(string, "context.resources.getString(stringRes)");
        return string;
    }

    public abstract void bind(T t);

    public final Context getContext() {
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "itemView.context");
        return context;
    }
    /**
     * Read at click time by the dashboard row listeners; while it is null their clicks do nothing.
     */
    public ItemClickListener<ListItem> clickListener;
    public ItemSelectionListener<ListItem> selectionListener;

}
