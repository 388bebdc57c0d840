package nl.talririx.fmcore.models.enums;

import app.alert.CalendarUtil;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\u0010\n\0\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0013\b\u0086\u0001\u0018\0 \u001b2\b\u0012\u0004\u0012\u00020\u00000\u0001:\u0001\u001bB\u000f\b\u0002\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0006\u0010\b\u001a\u00020\tR\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0011\u0010\u0005\u001a\u00020\u00038F\u00a2\u0006\u0006\u001a\u0004\b\u0006\u0010\u0007j\u0002\b\nj\u0002\b\u000bj\u0002\b\fj\u0002\b\rj\u0002\b\u000ej\u0002\b\u000fj\u0002\b\u0010j\u0002\b\u0011j\u0002\b\u0012j\u0002\b\u0013j\u0002\b\u0014j\u0002\b\u0015j\u0002\b\u0016j\u0002\b\u0017j\u0002\b\u0018j\u0002\b\u0019j\u0002\b\u001a\u00a8\u0006\u001c", d2 = {"Lnl/talririx/fmcore/models/enums/Emoji;",
        "", "_unicode", "", "(Ljava/lang/String;II)V", "unicode", "getUnicode", "()I", "asString", "", "SMILING",
        "HALO", "SUNGLASSES", "POOP", "THUMBS_UP", "MONKEY", "SUN", "FIRE", "RACING_CAR", "SIREN", "AUTOMOBILE",
        "POLICE_CAR", "PARTY_POPPER", "BICEPS", "OK_HAND", "CRYSTAL_BALL", "UNICORN", "Companion", "fmcore_release"}, mv = {1,
        1, 16})
public enum Emoji {
    SMILING(128516),
    HALO(128519),
    SUNGLASSES(128526),
    POOP(128169),
    THUMBS_UP(128077),
    MONKEY(128584),
    SUN(9728),
    FIRE(128293),
    RACING_CAR(127950),
    SIREN(128680),
    AUTOMOBILE(128663),
    POLICE_CAR(128659),
    PARTY_POPPER(127881),
    BICEPS(128170),
    OK_HAND(128076),
    CRYSTAL_BALL(128302),
    UNICORN(129412);
    
    public static final Companion Companion = new Companion(null);
    public final int _unicode;

    @Metadata(d1 = "\0\u0018\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006\u00a8\u0006\u0007", d2 = {"Lnl/talririx/fmcore/models/enums/Emoji$Companion;",
            "", "()V", "fromName", "Lnl/talririx/fmcore/models/enums/Emoji;", "name", "", "fmcore_release"}, mv = {1,
            1, 16})
    public static final class Companion {

        public Companion() {
        }

        /**
         * Look up an emoji by its name, falling back to SMILING for null or unknown names
         */
        public final Emoji fromName(String name) {
            try {
                if (name != null) {
                    return Emoji.valueOf(name);
                }
                throw null;
            } catch (Exception e) {
                return Emoji.SMILING;
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    Emoji(int unicode) {
        this._unicode = unicode;
    }

    public final String asString() {
        char[] chars = Character.toChars(getUnicode());
        return new String(chars);
    }

    /**
     * SMILING is replaced by Father Christmas (U+1F385) in the Christmas period
     */
    public final int getUnicode() {
        return (this == SMILING && CalendarUtil.isChristmasPeriod()) ? 127877 : this._unicode;
    }
}
