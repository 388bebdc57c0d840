/*
 * Drives the loading indicator from web page progress. Below 100 it shows the loader. At 100 it
 * hides the loader only when no authorization is in progress. Both actions go through the hosting
 * activity, and only when it implements the authentication listener.
 */
package app.parking.touring;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import nl.talririx.controllers.fragments.parking.touring.Parking4411LoginExternalFragment;

public final class LoginWebChromeClient extends WebChromeClient {
  public final Parking4411LoginExternalFragment fragment;

  public LoginWebChromeClient(Parking4411LoginExternalFragment parking4411LoginExternalFragment) {
    this.fragment = parking4411LoginExternalFragment;
  }

  @Override
  public void onProgressChanged(WebView webView, int progress) {
    super.onProgressChanged(webView, progress);
    // At progress 40 the loader is shown. At 100 with authorizationInProgress true it stays
    // visible until LoginResultCallback or CustomerLoginCallback clears the flag and hides it.
    if (progress < 100) {
      FragmentActivity activity = this.fragment.getActivity();
      if (!(activity instanceof Parking4411LoginExternalFragment.Parking4411AuthenticationListener)) {
        activity = null;
      }
      Parking4411LoginExternalFragment.Parking4411AuthenticationListener parking4411AuthenticationListener = (Parking4411LoginExternalFragment.Parking4411AuthenticationListener) activity;
      if (parking4411AuthenticationListener != null) {
        parking4411AuthenticationListener.showLoading(true);
        return;
      }
      return;
    }
    Parking4411LoginExternalFragment parking4411LoginExternalFragment = this.fragment;
    // During authorization the loader stays up even though the page has finished loading.
    if (!parking4411LoginExternalFragment.getAuthorizationInProgress()) {
      FragmentActivity activity = parking4411LoginExternalFragment.getActivity();
      if (!(activity instanceof Parking4411LoginExternalFragment.Parking4411AuthenticationListener)) {
        activity = null;
      }
      Parking4411LoginExternalFragment.Parking4411AuthenticationListener parking4411AuthenticationListener = (Parking4411LoginExternalFragment.Parking4411AuthenticationListener) activity;
      if (parking4411AuthenticationListener != null) {
        parking4411AuthenticationListener.showLoading(false);
      }
    }
  }
}
