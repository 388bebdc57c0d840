package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

/** An edit text that runs {@link #backPressRunnable} when back is pressed while it has the keyboard. */
public class TriggerRunnableEditText extends AppCompatEditText {
    public Runnable backPressRunnable;

    public TriggerRunnableEditText(Context context) {
        super(context);
    }

    public TriggerRunnableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && backPressRunnable != null) {
            backPressRunnable.run();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
