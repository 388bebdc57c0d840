/*
 * Hides the loading indicator through the authentication listener, then clears
 * authorizationInProgress on the login fragment. It reaches that fragment through the parent
 * LoginResultCallback. The fetched customer itself is not used.
 */
package app.parking.touring;

import nl.talririx.controllers.fragments.parking.touring.Parking4411LoginExternalFragment;
import nl.talririx.services.parking.model.common.Parking4411Customer;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after the customer fetch that follows a successful login. Clearing authorizationInProgress lets
 * page-progress callbacks hide the loader again.
 */
public final class CustomerLoginCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Parking4411Customer, Unit> {
  public final Parking4411LoginExternalFragment.Parking4411AuthenticationListener listener;
  /**
   * The parent is held only to reach its login fragment.
   */
  public final LoginResultCallback parent;

  public CustomerLoginCallback(Parking4411LoginExternalFragment.Parking4411AuthenticationListener parking4411AuthenticationListener, LoginResultCallback loginResultCallback) {
    super(1);
    this.listener = parking4411AuthenticationListener;
    this.parent = loginResultCallback;
  }

  @Override
  public Unit invoke(Parking4411Customer parking4411Customer) {
    this.listener.showLoading(false);
    // Until this flag is cleared, a page load reaching 100 percent in LoginWebChromeClient leaves
    // the loader showing.
    this.parent.fragment.setAuthorizationInProgress(false);
    return Unit.INSTANCE;
  }
}
