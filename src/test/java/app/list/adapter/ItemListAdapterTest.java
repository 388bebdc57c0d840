package app.list.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vtrafic.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import nl.talririx.controllers.activities.about.AboutActivity;
import nl.talririx.controllers.activities.main.MainDrawerActivity;

/** The list kit as the main screen's drawer uses it: rows built by view type, taps passed on. */
@RunWith(RobolectricTestRunner.class)
public class ItemListAdapterTest {

    @Test
    public void drawerRowsComeFromTheListAdapterAndATapOpensTheScreen() {
        MainDrawerActivity main = Robolectric.buildActivity(MainDrawerActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.mainDrawerList);
        assertSame(main.menuAdapter, list.getAdapter());
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 3000);

        View aboutRow = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.listItemMenuTitle);
            if (title != null && main.getString(R.string.menu_about).contentEquals(title.getText())) {
                aboutRow = row;
            }
        }
        assertNotNull("no About row in the drawer", aboutRow);
        aboutRow.performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the About row opened nothing", next);
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
    }
}
