package nl.talririx.fmcore.controllers.bottomsheets.fixed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.util.logging.LogHelper;

/**
 * Bottom sheet behavior that starts hidden on its first layout and logs and swallows any Throwable
 * from the overridden onInterceptTouchEvent() call.
 */
public class FixedBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V>
{
	public boolean pendingStateRestore;

	public FixedBottomSheetBehavior(Context pContext, AttributeSet pAttributeSet)
	{
		super(pContext, pAttributeSet);
		// Set here so the first onLayoutChild applies the hidden state.
		pendingStateRestore = true;
	}

	@Override
	public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection)
	{
		// On the first layout, restore a hidden state so the sheet starts out hidden
		if (pendingStateRestore)
		{
			super.onRestoreInstanceState(parent, child, new BottomSheetBehavior.SavedState(
							new BottomSheetBehavior.SavedState(View.BaseSavedState.EMPTY_STATE, this),
							BottomSheetBehavior.STATE_HIDDEN
					)
			);
			// Cleared so the restore happens once per instance and later layouts keep the current
			// state.
			pendingStateRestore = false;
		}
		super.onLayoutChild(parent, child, layoutDirection);
		// Always true, so CoordinatorLayout treats the child as laid out by this behavior.
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(CoordinatorLayout pCoordinatorLayout, V pChild, MotionEvent pMotionEvent)
	{
		try
		{
			return super.onInterceptTouchEvent(pCoordinatorLayout, pChild, pMotionEvent);
		}
		catch (Throwable e)
		{
			LogHelper.LOG.error("Error occured in FixedBottomSheetBehavior");
		}
		// Reached only when super.onInterceptTouchEvent threw.
		return false;
	}
}
