/*
 * Full-screen seasonal announcement built entirely in the constructor. It picks the portrait or
 * landscape layout, loops a car animation, wires the close button to cancel, fills the text with
 * next year's number and starts snowfall half a second later. Each view is looked up and skipped
 * when absent, so a layout lacking one of them still works.
 */
package app.dialogs.whatsnew;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.vtrafic.app.R;

import app.alert.OrientationUtils;

import java.util.Calendar;

public final class ChristmasWhatsNewDialog extends Dialog {
    public ChristmasWhatsNewDialog(Context context) {
        super(context, R.style.Theme_Default_Dialog_Alert_FullScreen);
        if (OrientationUtils.isPortrait(context)) {
            setContentView(R.layout.dialog_whats_new_christmas);
        } else {
            setContentView(R.layout.dialog_whats_new_christmas_land);
        }
        LottieAnimationView lottieAnimationView = (LottieAnimationView) findViewById(nl.talririx.R.id.carAnimation);
        if (lottieAnimationView != null) {
            lottieAnimationView.setImageAssetsFolder("anim/christmasCar/");
            lottieAnimationView.setAnimation("anim/christmasCar/christmasCar.json");
            // A repeat count of -1 makes the animation loop without end.
            lottieAnimationView.setRepeatCount(-1);
            lottieAnimationView.playAnimation();
        }
        Button button = (Button) findViewById(nl.talririx.R.id.closeButton);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    ChristmasWhatsNewDialog.this.cancel();
                }
            });
        }
        TextView textView = (TextView) findViewById(nl.talririx.R.id.content);
        if (textView != null) {
            // shows the coming year
            textView.setText(context.getString(R.string.christmas_whats_new_content, new Object[]{Integer.valueOf(Calendar.getInstance().get(1) + 1)}));
        }
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.whatsNewContainer);
        if (layout != null) {
            // Posting to the layout delays the snow by 500 ms and runs it on the UI thread.
            layout.postDelayed(new SnowAnimationRunnable(context, layout), 500L);
        }
    }
}
