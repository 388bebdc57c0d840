/*
 * Inflates the loader layout into itself and keeps its car and speed-trap images in fields. It
 * then hands itself to a LoaderAnimationStarter, registered as a global layout listener.
 */
package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.drivemode.view.LoaderAnimationStarter;

import com.vtrafic.app.R;

public class LoaderAnimationView extends RelativeLayout {
    public ImageView carView;
    public ImageView speedTrapView;

    public LoaderAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(getContext(), R.layout.view_loader_animation, this);

        carView = findViewById(R.id.introCar);
        speedTrapView = findViewById(R.id.introSpeedTrap);

        // The listener fires after layout passes, when child sizes are known.
        getViewTreeObserver().addOnGlobalLayoutListener(new LoaderAnimationStarter(this));
    }
}
