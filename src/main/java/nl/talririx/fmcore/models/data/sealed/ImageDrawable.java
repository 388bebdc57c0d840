package nl.talririx.fmcore.models.data.sealed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** A DrawableOrRes given by a drawable. */
public final class ImageDrawable extends DrawableOrRes {
    public final Drawable image;

    public ImageDrawable(Drawable image) {
        this.image = image;
    }

    @Override
    public Drawable asDrawable(Context context) {
        return image;
    }
}
