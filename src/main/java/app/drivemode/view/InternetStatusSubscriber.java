/*
 * Acts as an RxJava callback that sets the route suggestion view's hasInternetConnection to true
 * only when the emitted InternetStatus is INTERNET; any other status sets it to false.
 */
package app.drivemode.view;

import app.status.InternetStatus;

import nl.talririx.views.RouteSuggestionView;

import rx.functions.Action1;

/**
 * Updates the view's flag telling whether
 * an internet connection is available.
 */
public final class InternetStatusSubscriber<T> implements Action1 {
  public final RouteSuggestionView view;

  public InternetStatusSubscriber(RouteSuggestionView routeSuggestionView) {
    view = routeSuggestionView;
  }

  @Override
  public void call(Object obj) {
    // An emitted item that is not an InternetStatus throws ClassCastException here.
    InternetStatus internetStatus = (InternetStatus) obj;
    this.view.hasInternetConnection = internetStatus == InternetStatus.INTERNET;
  }
}
