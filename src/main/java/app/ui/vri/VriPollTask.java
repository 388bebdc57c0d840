/*
 * Runs once per timer tick, every 200 ms as VriStartAction schedules it, and advances the
 * countdown of each VRI view shown by the owner's BaseVRIView. For each view it lowers the stored
 * progress by the countdown interval, asks whether the view should blink, and if not shows the
 * rounded progress. An exception ends the tick and is logged, and the next tick starts over.
 */
package app.ui.vri;

import android.widget.ProgressBar;

import java.util.TimerTask;

import app.config.AppConfig;
import app.utils.LoggerProvider;

import nl.talririx.fmcore.R;
import nl.talririx.fmcore.views.vri.BaseVRIView;

import org.slf4j.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class VriPollTask extends TimerTask {
  public final VriStartAction owner;
  public VriPollTask(VriStartAction owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    try {
      for (BaseVRIView.VRIViewWrapper it : owner.view.currentVRIViews) {
        // Only progress at zero or above is advanced: a view at 0 is lowered once more, below
        // zero, and then skipped.
        if (it.vriProgressWithDecimals >= 0) {
          //update progress (with decimal places)
          float remaining = it.vriProgressWithDecimals -= it.vriCountdownInterval;
          // Example: progress 10 and interval 0.5 give remaining 9.5, so shouldBlink gets
          // round(9.5 / 0.5 * 200) = 3800; if it returns false the bar shows round(9.5) = 10.
          if (!owner.view.shouldBlink(it, Math.round(remaining / it.vriCountdownInterval * 200L))) {
            ProgressBar progress = it.view.findViewById(R.id.progress);
            Intrinsics.checkExpressionValueIsNotNull(progress, "it.view.progress");
            progress.setProgress(Math.round(it.vriProgressWithDecimals));
          }
        }
      }
    } catch (Exception e) {
      Logger logger = AppConfig.getLoggerProvider().getLogger(app.enums.LogCategory.DEFAULT);
      // With no logger available the error is dropped.
      if (logger != null) {
        logger.info(new StringBuilder().append("Timer error: ").append(e.getMessage()).toString());
      }
    }
  }
}
