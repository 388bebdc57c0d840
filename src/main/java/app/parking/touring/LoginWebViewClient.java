/*
 * Hands each URL the login web view navigates to over to the fragment's checkIfUserIsLoggedIn,
 * whose boolean is returned as the override decision. True tells the WebView not to load the URL
 * itself.
 */
package app.parking.touring;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import nl.talririx.controllers.fragments.parking.touring.Parking4411LoginExternalFragment;

public final class LoginWebViewClient extends WebViewClient {
  public final Parking4411LoginExternalFragment fragment;

  public LoginWebViewClient(Parking4411LoginExternalFragment parking4411LoginExternalFragment) {
    this.fragment = parking4411LoginExternalFragment;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, String url) {
    // A null view throws.
    if (webView == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "view");
      throw null;
    } else if (url == null) {
      return false;
    } else {
      Parking4411LoginExternalFragment parking4411LoginExternalFragment = this.fragment;
      Context context = webView.getContext();
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "view.context");
      return parking4411LoginExternalFragment.checkIfUserIsLoggedIn(context, url);
    }
  }
}
