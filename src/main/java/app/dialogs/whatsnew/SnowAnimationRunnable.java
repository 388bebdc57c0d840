/*
 * Starts two identical snowfall particle emitters over the given layout, placed by screen width;
 * ChristmasWhatsNewDialog posts it half a second after building its view.
 */
package app.dialogs.whatsnew;

import android.content.Context;
import android.widget.RelativeLayout;

import com.vtrafic.app.R;

import app.utils.LoggerProvider;

import com.plattysoft.leonids.ParticleSystem;

public final class SnowAnimationRunnable implements Runnable {
    public final Context context;
    public final RelativeLayout layout;

    public SnowAnimationRunnable(Context context, RelativeLayout layout) {
        this.context = context;
        this.layout = layout;
    }

    @Override
    public final void run() {
        int screenWidth = LoggerProvider.INSTANCE.getScreenWidth(this.context);
        // two snow emitters, at a quarter and three quarters of the screen width
        ParticleSystem particleSystem = new ParticleSystem(this.layout, 30, this.context.getDrawable(R.drawable.snow_star), 4000L);
        particleSystem.setSpeedModuleAndAngleRange(0.0f, 0.1f, 20, 160);
        particleSystem.setRotationSpeed(80.0f);
        particleSystem.setAcceleration(1.7e-05f, 90);
        particleSystem.setFadeOut(800L);
        // Integer division: for a 1080-pixel width this gives 540 - 270 = 270, and the second
        // emitter gets 540 + 270 = 810. y = -200 starts the flakes above the top edge, at 8 per
        // second for 10,000,000 ms.
        particleSystem.emit((screenWidth / 2) - (screenWidth / 4), -200, 8, 10000000);
        particleSystem = new ParticleSystem(this.layout, 30, this.context.getDrawable(R.drawable.snow_star), 4000L);
        particleSystem.setSpeedModuleAndAngleRange(0.0f, 0.1f, 20, 160);
        particleSystem.setRotationSpeed(80.0f);
        particleSystem.setAcceleration(1.7e-05f, 90);
        particleSystem.setFadeOut(800L);
        particleSystem.emit((screenWidth / 2) + (screenWidth / 4), -200, 8, 10000000);
    }
}
