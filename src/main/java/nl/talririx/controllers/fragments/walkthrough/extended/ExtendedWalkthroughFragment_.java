/*
 * Wires a walkthrough page through AndroidAnnotations. The builder stores the icon, text and title
 * ids as arguments, and onCreate copies them into fields. onCreateView inflates the touring
 * walkthrough layout, and onViewCreated fires the notifier so that onViewChanged finds the views
 * and fills them. The view fields hold views only from onViewChanged until onDestroyView clears
 * them.
 */
package nl.talririx.controllers.fragments.walkthrough.extended;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vtrafic.app.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ExtendedWalkthroughFragment_ extends ExtendedWalkthroughFragment implements HasViews, OnViewChangedListener {
    public View contentView;
    /**
     * Collects this fragment's view-changed listeners. It becomes the current notifier during
     * onCreate, so registrations made then land here.
     */
    public final OnViewChangedNotifier holder = new OnViewChangedNotifier();

    public static class FragmentBuilder_ extends org.androidannotations.api.builder.FragmentBuilder<FragmentBuilder_, ExtendedWalkthroughFragment> {
        public ExtendedWalkthroughFragment build() {
            ExtendedWalkthroughFragment_ extendedWalkthroughFragment_ = new ExtendedWalkthroughFragment_();
            // The values travel as arguments so they survive recreation of the fragment. onCreate
            // reads them back under the same keys.
            extendedWalkthroughFragment_.setArguments(this.args);
            return extendedWalkthroughFragment_;
        }

        public FragmentBuilder_ iconRes(int iconRes) {
            this.args.putInt("mIconRes", iconRes);
            return this;
        }

        public FragmentBuilder_ textRes(int textRes) {
            this.args.putInt("mTextRes", textRes);
            return this;
        }

        public FragmentBuilder_ titleRes(int titleRes) {
            this.args.putInt("mTitleRes", titleRes);
            return this;
        }
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Make this fragment's notifier current while the arguments are read and the base class is created.
        OnViewChangedNotifier notifier = this.holder;
        // Takes out whichever notifier is current and keeps it, then installs holder, so this
        // registration and any made in super.onCreate attach here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
        OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        Bundle arguments = getArguments();
        // A key missing from the arguments leaves its field unchanged, which is 0 for a new
        // instance.
        if (arguments != null) {
            if (arguments.containsKey("mIconRes")) {
                this.mIconRes = arguments.getInt("mIconRes");
            }
            if (arguments.containsKey("mTitleRes")) {
                this.mTitleRes = arguments.getInt("mTitleRes");
            }
            if (arguments.containsKey("mTextRes")) {
                this.mTextRes = arguments.getInt("mTextRes");
            }
        }
        super.onCreate(bundle);
        // Puts back the previous notifier, so later registrations elsewhere do not reach this
        // fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.contentView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // If the base class returns no view, the default layout is inflated instead.
        if (this.contentView == null) {
            this.contentView = layoutInflater.inflate(R.layout.fragment_touring_walkthrough, viewGroup, false);
        }
        return this.contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference releases the destroyed hierarchy. internalFindViewById then
        // returns null.
        this.contentView = null;
        this.icon = null;
        this.title = null;
        this.text = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.holder.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onViewChanged(HasViews views) {
        // The ids come from com.parse.R, and the inflated layout must contain all three views.
        this.icon = (ImageView) views.internalFindViewById(com.parse.R.id.icon);
        this.title = (TextView) views.internalFindViewById(com.parse.R.id.title);
        this.text = (TextView) views.internalFindViewById(com.parse.R.id.text);
        this.icon.setImageResource(this.mIconRes);
        this.title.setText(makeSpanColorsOpaque(getText(this.mTitleRes)));
        this.text.setText(makeSpanColorsOpaque(getText(this.mTextRes)));
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        // Returns null before onCreateView has run or after onDestroyView.
        View view = this.contentView;
        if (view == null) {
            return null;
        }
        return (T) view.findViewById(i);
    }
}
