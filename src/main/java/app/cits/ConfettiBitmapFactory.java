/*
 * Supplies confetti pieces to the confetti library. Each generateConfetto call picks one of the
 * given ConfettiTypes at random, decodes its drawable resource into a new bitmap and scales it to
 * a square whose side is size passed through AppUtils.toDpInt. The container is used only for its
 * context and resources.
 */
package app.cits;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;

import java.util.Random;

import app.utils.AppUtils;
import nl.talririx.fmcore.models.enums.ConfettiTypes;

import kotlin.jvm.internal.Intrinsics;

public final class ConfettiBitmapFactory implements com.github.jinatonic.confetti.ConfettoGenerator {
    public final ViewGroup container;
    public final ConfettiTypes[] confettiTypes;
    public final int size;

    public ConfettiBitmapFactory(ViewGroup viewGroup, ConfettiTypes[] confettiTypesArr, int size) {
        this.container = viewGroup;
        this.confettiTypes = confettiTypesArr;
        this.size = size;
    }

    @Override
    public com.github.jinatonic.confetti.confetto.Confetto generateConfetto(Random random) {
        Context context = this.container.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Resources resources = context.getResources();
        // random.nextInt(length) yields 0 to length-1, so with three types each index is equally
        // likely; an empty array makes nextInt throw IllegalArgumentException.
        ConfettiTypes[] confettiTypesArr = this.confettiTypes;
        // pick a random confetti drawable and scale it to a square of the configured size
        return new com.github.jinatonic.confetti.confetto.BitmapConfetto(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(resources, confettiTypesArr[random.nextInt(confettiTypesArr.length)].getDrawableId()), AppUtils.toDpInt(Integer.valueOf(this.size), context), AppUtils.toDpInt(Integer.valueOf(this.size), context), false));
    }
}
