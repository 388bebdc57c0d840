/*
 * Click listener that runs onExecute only after a run of rapid clicks, with an optional countdown
 * toast near the end.
 */
package app.ui.clicks;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import nl.talririx.fmcore.R;

public class RepeatClickGuard implements View.OnClickListener {

	public int clickCount = 0;
	public Handler handler = new Handler();

	public int executeThreshold;
	public int toastThreshold;
	public Runnable onExecute;

	public RepeatClickGuard(int clicksTillExecute, int clicksTillToast, Runnable onExecute) {
		if (clicksTillExecute < 0) {
			throw new IllegalArgumentException("clicksTillExecute can't be less than 0");
		}
		if (clicksTillToast > clicksTillExecute) {
			throw new IllegalArgumentException("clicksTillToast can't be more than clicksTillExecute");
		}

		this.toastThreshold = clicksTillToast;
		this.executeThreshold = clicksTillExecute;
		this.onExecute = onExecute;
	}

	@Override
	public void onClick(View v) {
		// With executeThreshold 5 and toastThreshold 3, clicks one to four raise clickCount to 4
		// and toast 3, 2 and 1 remaining from the second click on. The fifth click runs onExecute.
		// A threshold of 0 or 1 runs on the first click.
		if (clickCount >= executeThreshold - 1) {
			onExecute.run();

			clickCount = 0;
			handler.removeCallbacksAndMessages(null);
		} else {
			clickCount++;

			if (toastThreshold != 0 && executeThreshold - clickCount <= toastThreshold) {
				Toast.makeText(v.getContext(),
						v.getContext().getString(R.string.log_count_toast_text, executeThreshold - clickCount),
						Toast.LENGTH_SHORT).show();
			}

			// Each click posts another reset. The earliest one to fire zeroes the count and
			// removes the rest, so the whole run must finish within five seconds of its first
			// counted click.
			handler.postDelayed(() -> {
				clickCount = 0;

				handler.removeCallbacksAndMessages(null);
			}, 5000);
		}
	}
}
