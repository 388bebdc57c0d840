package app.toasts;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.vtrafic.app.R;

import app.alerts.ColorUtils;

/**
 * A {@link Runnable} that shows a message in a {@link Toast} at the bottom of
 * the screen, replacing the previous one
 */
public final class ShowMarginToastRunnable implements Runnable {
	public final Context	context;
	public final String	message;
	public final int	duration;

	/**
	 * Create the new toast
	 * 
	 * @param context the context to show the toast in
	 * @param message the message to show
	 * @param duration the duration to show it
	 */
	public ShowMarginToastRunnable(Context context, String message, int duration) {
		this.context = context;
		this.message = message;
		this.duration = duration;
	}

	@Override
	public void run() {
		// Shares ColorUtils.toast with ShowToastRunnable, so showing either kind cancels whichever
		// toast was shown last.
		if(ColorUtils.toast != null) {
			ColorUtils.toast.cancel();
		}

		ColorUtils.toast = new Toast(context);
		// Same as ShowToastRunnable, but with the toast_margin layout and pinned to the bottom
		// with zero offsets.
		View layout = LayoutInflater.from(context).inflate(R.layout.toast_margin, null);
		TextView txtMessage = (TextView) layout.findViewById(R.id.message);

		txtMessage.setText(message);
		ColorUtils.toast.setDuration(this.duration);
		ColorUtils.toast.setView(layout);
		ColorUtils.toast.setGravity(Gravity.BOTTOM, 0, 0);
		ColorUtils.toast.show();
	}
}
