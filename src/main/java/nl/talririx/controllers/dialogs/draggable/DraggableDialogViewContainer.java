/*
 * A focusable, clickable container that inflates a layout into itself and, once attached, gives
 * its viewContainer child a RootViewTouchHandler built from the root view and a dismiss action.
 * When that action runs, it marks the container finished and calls slideDownEndCallback, which
 * does nothing unless a caller replaces it. On detach, a finished container hides itself. Click
 * listeners are ignored.
 */
package nl.talririx.controllers.dialogs.draggable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.touch.RootViewTouchHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import nl.talririx.R;
import nl.talririx.views.nightmode.NightmodeLinearLayout;

public final class DraggableDialogViewContainer extends RelativeLayout {
  public boolean isFinished;
  /**
   * Called from the dismiss action; the no-op default lets the action call it without a null
   * check.
   */
  public Function0<Unit> slideDownEndCallback = NoOpCallback.INSTANCE;

  public DraggableDialogViewContainer(Context context) {
    // Mask 6 sets bits 2 and 4, so attrs becomes null and the default container layout is
    // inflated.
    this(context, null, 0, 6, null);
  }

  public DraggableDialogViewContainer(Context context, AttributeSet attrs) {
    // Mask 4 keeps attrs but inflates the default container layout, so the 0 resource is ignored.
    this(context, attrs, 0, 4, null);
  }

  public DraggableDialogViewContainer(Context context, AttributeSet attrs, int resource) {

    super(context, attrs);
    View.inflate(context, resource, this);

    setFocusable(true);
    setClickable(true);
  }

  // Bit 2 of the mask drops the attributes, bit 4 uses the default container layout
  public DraggableDialogViewContainer(Context context, AttributeSet attrs, int resource, int defaultsMask,
      DefaultConstructorMarker marker) {
    this(context, (defaultsMask & 2) != 0 ? null : attrs,
        (defaultsMask & 4) != 0 ? com.vtrafic.app.R.layout.view_draggable_dialog_container : resource);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // The inflated layout must contain viewContainer; without it findViewById returns null and the
    // setOnTouchListener call below throws.
    final NightmodeLinearLayout viewContainer = findViewById(R.id.viewContainer);
    final View rootView = getRootView();
    final Function0<Unit> dismissAction = new Function0<Unit>() {
      @Override
      public Unit invoke() {
        // The flag is set before the callback runs, so if the callback detaches this view,
        // onDetachedFromWindow already sees it and hides the container.
        isFinished = true;
        slideDownEndCallback.invoke();
        return Unit.INSTANCE;
      }
    };

    viewContainer.setOnTouchListener(new RootViewTouchHandler(rootView, dismissAction));
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    if(isFinished){
      setVisibility(View.GONE);
    }
  }

  /**
   * The empty override discards any listener, so no click handling can be attached to the
   * container.
   */
  @Override
  public void setOnClickListener(OnClickListener l) {
  }
}
