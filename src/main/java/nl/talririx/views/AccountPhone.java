/*
 * Builds a phone-number entry row by inflating the account_phone layout into this view and keeping
 * references to its button, text field, divider and county container. Clicks on the button and on
 * the container both go to this view's onClick, and the divider follows the text field's focus.
 */
package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vtrafic.app.R;

public class AccountPhone extends RelativeLayout implements View.OnClickListener {
	public View divider;
	public EditText phoneEditText;
	public TextView phoneButton;
	public LinearLayout countyContainer;

	public AccountPhone(Context context) {
		super(context);
		initViews();
	}

	public AccountPhone(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * Both constructors call this, and the public fields stay null until it has run.
	 */
	public final void initViews() {
		View rootView = inflate(getContext(), R.layout.account_phone, this);

		phoneButton = rootView.findViewById(R.id.btn_phone);
		phoneEditText = rootView.findViewById(R.id.txt_phone);
		divider = rootView.findViewById(R.id.view_divider_for_selection);
		countyContainer = rootView.findViewById(R.id.view_county_name);
		TextView countryLabel = rootView.findViewById(R.id.lbl_country);

		phoneButton.setOnClickListener(this);
		countyContainer.setOnClickListener(this);

		// Show the selection divider only while the phone field has focus
		phoneEditText.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus) {
				divider.setVisibility(VISIBLE);
			} else {
				// INVISIBLE keeps the divider's space, so the row does not shift when focus
				// leaves.
				divider.setVisibility(INVISIBLE);
			}
		});
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public String toString() {
		// Joins the button text and the field text with no separator, e.g. "AB" and "123" give
		// "AB123".
		return String.format("%s%s", phoneButton.getText(), phoneEditText.getText());
	}
}
