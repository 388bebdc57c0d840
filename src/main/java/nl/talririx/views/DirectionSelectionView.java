package nl.talririx.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import app.drivemode.view.ReportDirection;

/**
 * One button per direction a report can have (my direction, the other one, both; or the two road
 * ends). A tap selects that direction and tells the listener.
 */
public class DirectionSelectionView extends LinearLayout {

    public interface OnDirectionSelectedListener {
        void onDirectionSelected(ReportDirection reportDirection);
    }

    public OnDirectionSelectedListener listener;
    /** The selected button; -1 selects none. */
    public int selectedIndex = -1;
    /** Side by side in landscape, stacked otherwise. */
    public boolean isLandscape;
    public ReportDirection[] directions = new ReportDirection[0];

    public DirectionSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDirections(ReportDirection[] directions) {
        this.directions = directions;
        removeAllViews();
        setOrientation(isLandscape ? HORIZONTAL : VERTICAL);
        for (int i = 0; i < directions.length; i++) {
            ReportDirection direction = directions[i];
            Button button = new Button(getContext());
            button.setText(direction.label != null ? direction.text + "\n" + direction.label : direction.text);
            button.setSelected(i == selectedIndex);
            final int index = i;
            button.setOnClickListener(view -> select(index));
            addView(button, new LayoutParams(isLandscape ? 0 : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, isLandscape ? 1f : 0f));
        }
    }

    public void select(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        if (listener != null) {
            listener.onDirectionSelected(directions[index]);
        }
    }
}
