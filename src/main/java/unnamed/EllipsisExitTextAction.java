/*
 * Checks, after layout, whether a text view on a NavigationView has been shortened with an
 * ellipsis and, if so, shows title in the exit text view instead. Both cases walk every line of
 * the view's Layout and differ only in which view they read. The navigation view and title arrive
 * as Object and are cast on use.
 */
package unnamed;

import android.text.Layout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import nl.talririx.R;
import nl.talririx.fmcore.views.RoadView;
import nl.talririx.views.NavigationView;

/**
 * If any line of the checked text is ellipsized, title is put into the exit text. Id 0 checks the
 * road view and id 1 checks the road name text.
 */
public final class EllipsisExitTextAction extends Lambda<Unit> implements Function0<Unit> {
    public final int id;
    public final Object navigationView;
    public final Object title;

    @Override
    public final Unit invoke() {
        int i = 0;
        Layout layout;
        int lineCount;
        switch (this.id) {
            case 0:
                TextView textView = (RoadView) ((NavigationView) this.navigationView).findCachedViewById(R.id.navigationRoadView);
                layout = textView.getLayout();
                // getLayout returns null until the view has been laid out, and then nothing is
                // changed, so running this before layout leaves the exit text as it was.
                if (layout != null) {
                    lineCount = layout.getLineCount();
                    while (i < lineCount) {
                        // The loop does not stop at the first ellipsized line; each such line sets
                        // the same title again, so the result is the same as setting it once.
                        if (layout.getEllipsisCount(i) > 0) {
                            TextView exitText = (TextView) ((NavigationView) this.navigationView).findCachedViewById(R.id.navigationExitText);
                            exitText.setText((String) this.title);
                        }
                        i++;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                textView = (TextView) ((NavigationView) this.navigationView).findCachedViewById(R.id.navigationRoadNameText);
                layout = textView.getLayout();
                if (layout != null) {
                    lineCount = layout.getLineCount();
                    while (i < lineCount) {
                        if (layout.getEllipsisCount(i) > 0) {
                            TextView exitText = (TextView) ((NavigationView) this.navigationView).findCachedViewById(R.id.navigationExitText);
                            exitText.setText((String) this.title);
                        }
                        i++;
                    }
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public EllipsisExitTextAction(int id, Object navigationView, Object title) {
        super(0);
        this.id = id;
        this.navigationView = navigationView;
        this.title = title;
    }
}
