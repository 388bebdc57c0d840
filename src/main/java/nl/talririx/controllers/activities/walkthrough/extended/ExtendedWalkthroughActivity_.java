/*
 * Subclass that runs the touring walkthrough. onCreate sends other app variants to the main screen
 * and sets the layout. Each setContentView override notifies cacheHolder, which calls
 * onViewChanged to bind the views. onViewChanged then wires the next button, the pager and its
 * indicator, and the looping background video. The next button steps through the pages, and after
 * the last page it opens WalkthroughActivity.
 */
package nl.talririx.controllers.activities.walkthrough.extended;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;
import com.vtrafic.app.R;

import app.alerts.AppVariant;

import nl.talririx.controllers.activities.main.MainDrawerActivity;
import nl.talririx.controllers.activities.walkthrough.WalkthroughActivity;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExtendedWalkthroughActivity_ extends ExtendedWalkthroughActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    public final OnViewChangedNotifier cacheHolder = new OnViewChangedNotifier();

    public static class IntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder> {
        public IntentBuilder(Context context) {
            super(context, ExtendedWalkthroughActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (this.context instanceof android.app.Activity) {
                ((android.app.Activity) this.context).startActivityForResult(this.intent, requestCode, this.lastOptions);
            } else {
                this.context.startActivity(this.intent, this.lastOptions);
            }
            return new org.androidannotations.api.builder.PostActivityStarter(this.context);
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return findViewById(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Make this activity's notifier the current one while the superclass is created
        OnViewChangedNotifier previousRegistry = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(null);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.cacheHolder);
        // Registers this activity on the notifier that is current at that moment, which is
        // cacheHolder. Later setContentView calls on cacheHolder therefore reach onViewChanged.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        this.hideStatusBar();
        // Other variants start the main screen in a new task and finish. onCreate still goes on
        // through super.onCreate and setContentView.
        if (!AppVariant.isRoadClubVariant()) {
            startActivity(new Intent(this, MainDrawerActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        }
        super.onCreate(savedInstanceState);
        // Puts back the notifier that was current before this onCreate, so later listeners are not
        // added to this activity's cacheHolder.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousRegistry);
        // This call triggers onViewChanged, so all view fields are bound once onCreate returns.
        setContentView(R.layout.activity_touring_walkthrough);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.cacheHolder.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        this.backgroundVideo = (VideoView) finder.internalFindViewById(R.id.view_background_video);
        this.pager = (ViewPager) finder.internalFindViewById(R.id.pager);
        this.pageIndicator = (CirclePageIndicator) finder.internalFindViewById(R.id.pageIndicator);
        View _nextButtonView = finder.internalFindViewById(R.id.nextButton);
        if (_nextButtonView != null) {
            _nextButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExtendedWalkthroughActivity_ walkthroughActivity__this = ExtendedWalkthroughActivity_.this;
                    // Example with the 3-page adapter: on page 0, nextItem is 1 and the pager
                    // moves to it. On page 2, nextItem is 3, which is not below 3, so the
                    // walkthrough moves on to WalkthroughActivity.
                    int nrPages = walkthroughActivity__this.pager.getAdapter().getCount();
                    int nextItem = walkthroughActivity__this.pager.getCurrentItem() + 1;
                    if (nextItem >= nrPages) {
                        walkthroughActivity__this.startActivity(new Intent(walkthroughActivity__this, WalkthroughActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        walkthroughActivity__this.finish();
                        return;
                    }
                    walkthroughActivity__this.pager.setCurrentItem(nextItem);
                }
            });
        }
        // The indicator is attached only after the adapter is set, so it can read the page count.
        this.pager.setAdapter(new WalkthroughPagerAdapter(getSupportFragmentManager()));
        this.pager.setCurrentItem(0);
        this.pageIndicator.setViewPager(this.pager);
        // Builds an android.resource URI from the app's package name and a fixed resource id.
        Uri videoURI = Uri.parse("android.resource://" + getPackageName() + "/2131886618");
        this.backgroundVideo.setVideoURI(videoURI);
        // Looping is set in onPrepared because the MediaPlayer is only handed over once the video
        // is prepared.
        this.backgroundVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                ExtendedWalkthroughActivity.loopVideo(mp);
            }
        });
        this.backgroundVideo.start();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.cacheHolder.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.cacheHolder.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }
}
