package app.ui.touch;

import android.app.Activity;
import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;

import app.ui.listeners.SwipeDismissable;
import app.utils.LoggerProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Touch controller that lets a root view be dragged until it is closed.
 *
 * @param rootView the view that is dragged
 * @param closeAction the action to invoke to close the view
 */
public final class RootViewTouchHandler implements SwipeDismissable {
  public final View rootView;
  public final Function0<Unit> closeAction;
  /**
   * Captured once at construction, so later moves of the view do not change it.
   */
  public final float initialY;

  public RootViewTouchHandler(View rootView, Function0<Unit> closeAction) {
    this.rootView = rootView;
    this.closeAction = closeAction;
    // A null rootView leaves the start position at 0.
    initialY = rootView != null ? rootView.getY() : 0;
  }

  @Override
  public int getScreenHeight() {
    // Uses the system resources, so the height does not depend on this view's context
    return Resources.getSystem().getDisplayMetrics().heightPixels;
  }
  @Override
  public float getInitialY() {
      return initialY;
  }
  @Override
  public float getMaxDragDistance() {
      // Maximum drag is 3.5 screen heights, e.g. 7000 px on a 2000 px screen.
      return getScreenHeight() * 3.5f;
  }
  @Override
  public float getDismissThreshold() {
      // Dismissal threshold is 30% of the screen height, e.g. 600 px on a 2000 px screen.
      return getScreenHeight() * 0.3f;
  }
    @Override
  public boolean onTouch(View v, MotionEvent event) {
      return  LoggerProvider.INSTANCE.handleSwipeTouch(this, event);
  }
    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public Function0<Unit> getAction() {
        return closeAction;
    }
    @Override
    public Activity getActivity() {
        return null;

    }
}
