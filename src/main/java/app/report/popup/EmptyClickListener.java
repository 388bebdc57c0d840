/*
 * Shared click listener whose onClick does nothing, so any view given it swallows its taps.
 */
package app.report.popup;

import android.view.View;

/**
 * A simple empty click listener
 */
public final class EmptyClickListener
  implements View.OnClickListener
{
  public static final EmptyClickListener instance = new EmptyClickListener();
  
  @Override
  public final void onClick(View view) {}
}
