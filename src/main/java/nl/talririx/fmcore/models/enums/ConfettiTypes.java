package nl.talririx.fmcore.models.enums;

import nl.talririx.fmcore.R;

/** The kinds of confetti piece; each is drawn from its own image. */
public enum ConfettiTypes {
    RED(R.drawable.confetti_red),
    ORANGE(R.drawable.confetti_orange),
    YELLOW(R.drawable.confetti_yellow),
    GREEN(R.drawable.confetti_green),
    BLUE(R.drawable.confetti_blue),
    PURPLE(R.drawable.confetti_purple),
    SNOW(R.drawable.confetti_snow),
    GINGERBREAD(R.drawable.confetti_gingerbread);

    private final int drawableId;

    ConfettiTypes(int drawableId) {
        this.drawableId = drawableId;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
