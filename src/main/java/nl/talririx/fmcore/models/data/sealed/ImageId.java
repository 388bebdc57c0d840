package nl.talririx.fmcore.models.data.sealed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** A DrawableOrRes given by a drawable resource id. */
public final class ImageId extends DrawableOrRes {
    public final int id;

    public ImageId(int id) {
        this.id = id;
    }

    @Override
    public Drawable asDrawable(Context context) {
        return context.getDrawable(id);
    }
}
