package nl.talririx.managers;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical linear layout manager for animated lists: it reports predictive item animations, so
 * items that are added or removed animate in and out instead of jumping.
 */
public class AnimationLinearLayoutManager extends LinearLayoutManager {

    public AnimationLinearLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return true;
    }
}
