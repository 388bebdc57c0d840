/*
 * The base walkthrough screen with a looping background video. It holds the view fields and a
 * three-page pager adapter for the screen. A subclass fills the view fields once its layout is
 * set. That subclass also calls loopVideo from the video's prepared callback.
 */
package nl.talririx.controllers.activities.walkthrough.extended;

import android.media.MediaPlayer;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;
import com.vtrafic.app.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import nl.talririx.controllers.activities.base.BaseActivity;
import nl.talririx.controllers.fragments.walkthrough.extended.ExtendedWalkthroughFragment_;

public class ExtendedWalkthroughActivity extends BaseActivity {
    public VideoView backgroundVideo;
    public ViewPager pager;
    public CirclePageIndicator pageIndicator;

    /**
     * Uses a state pager adapter, so pages the user has moved away from can be dropped and rebuilt
     * from the positions below.
     */
    public class WalkthroughPagerAdapter extends FragmentStatePagerAdapter {
        public WalkthroughPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0, 1 and 2 each build a page from their own icon, title and text
            // resources. Any other position returns null, which getCount keeps the pager from
            // asking for.
            switch (position) {
                case 0:
                    return ExtendedWalkthroughFragment_.builder().iconRes(R.drawable.extra_walkthrough_page1_icon).titleRes(R.string.extra_walkthrough_page1_title).textRes(R.string.extra_walkthrough_page1_text).build();
                case 1:
                    return ExtendedWalkthroughFragment_.builder().iconRes(R.drawable.extra_walkthrough_page2_icon).titleRes(R.string.extra_walkthrough_page2_title).textRes(R.string.extra_walkthrough_page2_text).build();
                case 2:
                    return ExtendedWalkthroughFragment_.builder().iconRes(R.drawable.extra_walkthrough_page3_icon).titleRes(R.string.extra_walkthrough_page3_title).textRes(R.string.extra_walkthrough_page3_text).build();
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 3;
        }
    }

    public static void loopVideo(MediaPlayer mp) {
        mp.setLooping(true);
    }
}
