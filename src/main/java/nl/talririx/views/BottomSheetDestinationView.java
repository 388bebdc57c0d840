/*
 * Inflates the view_bottom_sheet_destination layout into this RelativeLayout from its single
 * constructor and looks up the icon, title and subtitle views there.
 */
package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vtrafic.app.R;

public class BottomSheetDestinationView extends RelativeLayout {

	public BottomSheetDestinationView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Passing this as root attaches the inflated views directly to this layout.
		View rootView = inflate(getContext(), R.layout.view_bottom_sheet_destination, this);

		ImageView imageIcon = rootView.findViewById(R.id.imgIcon);
		TextView titleTextView = rootView.findViewById(R.id.txtTitle);
		TextView subtitleTextView = rootView.findViewById(R.id.txtSubtitle);
	}
}
