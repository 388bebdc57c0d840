package app.toasts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.vtrafic.app.R;

import app.alerts.ColorUtils;

/**
 * A {@link Runnable} that shows a message in a {@link Toast}, replacing the
 * previous one
 */
public final class ShowToastRunnable implements Runnable {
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
	public ShowToastRunnable(Context context, String message, int duration) {
		this.context = context;
		this.message = message;
		this.duration = duration;
	}

	@Override
	public void run() {
		// Cancelling the toast shared through ColorUtils before replacing it keeps only one
		// message on screen; ShowMarginToastRunnable shares the same field.
		if(ColorUtils.toast != null) {
			ColorUtils.toast.cancel();
		}

		// A custom layout replaces the default toast text; the duration is passed through
		// unchanged.
		ColorUtils.toast = new Toast(context);
		View layout = LayoutInflater.from(context).inflate(R.layout.toast, null);
		TextView txtMessage = (TextView) layout.findViewById(R.id.message);

		txtMessage.setText(message);
		ColorUtils.toast.setDuration(duration);
		ColorUtils.toast.setView(layout);
		ColorUtils.toast.show();
	}
}
