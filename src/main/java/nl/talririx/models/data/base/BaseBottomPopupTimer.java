package nl.talririx.models.data.base;

import android.os.CountDownTimer;

/**
 * The countdown after which a bottom popup closes by itself. Dragging the popup stops it and
 * letting go starts it again.
 */
public abstract class BaseBottomPopupTimer extends CountDownTimer {

    public boolean running;

    public BaseBottomPopupTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void startTimer() {
        running = true;
        start();
    }

    public void stopTimer() {
        running = false;
        cancel();
    }
}
