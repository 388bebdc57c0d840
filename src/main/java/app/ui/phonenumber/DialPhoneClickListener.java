/*
 * Click listener that opens the phone dialer prefilled with the stored number, by starting an
 * ACTION_DIAL intent from the phone number overview activity.
 */
package app.ui.phonenumber;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import nl.talririx.controllers.activities.phonenumber.PhoneNumberOverviewActivity;

/**
 * A click listener that opens the dialer with the telephone number
 */
public final class DialPhoneClickListener
  implements View.OnClickListener
{
  public final PhoneNumberOverviewActivity activity;
  public final String phoneNumber;
  
  public DialPhoneClickListener(PhoneNumberOverviewActivity activity, String name, String phoneNumber)
  {
    this.activity = activity;
    this.phoneNumber = phoneNumber;
  }
  
  @Override
  public final void onClick(View view)
  {
    Activity localActivity = activity;
    Intent intent = new Intent("android.intent.action.DIAL");
    // The number is used as given after "tel:", e.g. "112" becomes "tel:112"; DIAL only fills in
    // the dialer, and the user still places the call.
    intent.setData(Uri.parse(new StringBuilder("tel:").append(phoneNumber).toString()));
    localActivity.startActivity(intent);
  }
}
