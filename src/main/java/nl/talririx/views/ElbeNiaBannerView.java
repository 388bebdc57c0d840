package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.vtrafic.app.R;

/**
 * Banner on the voice pack settings page that invites the user to buy a voice pack; the page sets
 * what a tap on it does.
 */
public class ElbeNiaBannerView extends FrameLayout {

    public ElbeNiaBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_elbenia_banner, this);
    }
}
