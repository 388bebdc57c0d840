package app.theme.drawable;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

/** A list decoration that holds a drawable for day and one for night. */
public abstract class DayNightDrawable extends RecyclerView.ItemDecoration {
    public Drawable day;
    public Drawable night;
}
