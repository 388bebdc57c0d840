/*
 * Binds the Pro account row. It chooses a title from Pro access first and then the superhero
 * preference. It shows or hides the arrow as the item asks. It formats the Pro expiry preference
 * as a day-month-year date in the user's locale, and it sends taps through a ProClickListener
 * built for this holder and item.
 */
package h.a.b.c.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vtrafic.app.R;

import app.alerts.AppPreferences;
import app.alerts.PreferenceKeys;
import app.purchase.ProAccess;
import app.language2.LanguageManager;
import app.list.base.BaseViewHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import nl.talririx.fmcore.views.nightmode.NightmodeImageView;
import nl.talririx.fmcore.views.nightmode.NightmodeTextView;
import nl.talririx.models.listitems.account.ProListItem;

public final class ProViewHolder extends BaseViewHolder<ProListItem> {
  public final NightmodeTextView proTextView;
  public final NightmodeTextView proDateView;
  public final NightmodeImageView proArrowView;

  public ProViewHolder(ViewGroup parent) {
    super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_pro_row, parent, false));

    View itemView = this.itemView;
    Intrinsics.checkExpressionValueIsNotNull((Object) itemView, "itemView");
    // These view ids come from nl.talririx.R, not from the app's own R used for the layout.
    this.proTextView = (NightmodeTextView) itemView.findViewById(nl.talririx.R.id.listItemProText);
    this.proDateView = (NightmodeTextView) itemView.findViewById(nl.talririx.R.id.listItemProDate);
    this.proArrowView = (NightmodeImageView) itemView.findViewById(nl.talririx.R.id.listItemProRowArrow);
  }

  @Override
  public void bind(ProListItem listItem) {
    // A null item stops binding at once with the Kotlin null-parameter exception; the throw after
    // it is never reached.
    if (listItem == null) {
      Intrinsics.checkNotNullParameter(null, "listItem");
      throw null;
    }
    // Pro access comes first. If the user has neither Pro access nor the superhero flag, the title
    // is not touched and keeps whatever text it already has.
    if (ProAccess.hasProAccess(getContext())) {
      NightmodeTextView textView = this.proTextView;
      Intrinsics.checkExpressionValueIsNotNull((Object) textView, "textView");
      textView.setText(getString(R.string.talririx_pro));
    } else {
      Context context = getContext();
      if (context == null) {
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
      } else if (AppPreferences.getBoolean(context, AppPreferences.fmSuperheroActive)) {
        NightmodeTextView textView = this.proTextView;
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "textView");
        textView.setText(getString(R.string.talririx_superHero));
      }
    }
    if (listItem.getShowRightArrow()) {
      ImageView showRightArrow = this.proArrowView;
      Intrinsics.checkExpressionValueIsNotNull((Object) showRightArrow, "showRightArrow");
      // 0 is View.VISIBLE and 8, below, is View.GONE.
      showRightArrow.setVisibility(0);
    } else {
      ImageView showRightArrow = this.proArrowView;
      Intrinsics.checkExpressionValueIsNotNull((Object) showRightArrow, "showRightArrow");
      showRightArrow.setVisibility(8);
    }
    Context context = getContext();
    if (context == null) {
      Intrinsics.checkNotNullParameter(null, "context");
      throw null;
    }
    // The pattern gives two-digit day and month and a four-digit year, separated by dashes, using
    // the locale from LanguageManager.
    DateFormat dateTimeFormat = new SimpleDateFormat("dd-MM-yyyy", LanguageManager.instance.resolveLocale(context).getLocale());
    // The stored value is boxed as a Long, which DateFormat.format reads as milliseconds since the
    // epoch.
    String expirationDate = dateTimeFormat.format(Long.valueOf(PreferenceKeys.fmProExpireDate.getValue(context)));
    Intrinsics.checkExpressionValueIsNotNull((Object) expirationDate, "expirationDate");
    // When the date text is non-empty, it is put into the geldig_tm_text format string; otherwise
    // the date view is hidden with GONE.
    if (expirationDate.length() > 0) {
      NightmodeTextView dateView = this.proDateView;
      Intrinsics.checkExpressionValueIsNotNull((Object) dateView, "dateView");
      String format = getString(R.string.geldig_tm_text);
      Object[] args = {expirationDate};
      // Copying the one-element array passes it as the varargs, so this is the same as
      // String.format(format, expirationDate).
      dateView.setText(String.format(format, Arrays.copyOf(args, args.length)));
    } else {
      NightmodeTextView dateView = this.proDateView;
      Intrinsics.checkExpressionValueIsNotNull((Object) dateView, "dateView");
      dateView.setVisibility(8);
    }
    // A fresh listener on each bind ties taps to this item, not to an item the row showed before.
    this.itemView.setOnClickListener(new ProClickListener(this, listItem));
  }
}
