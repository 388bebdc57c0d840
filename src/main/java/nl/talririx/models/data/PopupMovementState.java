package nl.talririx.models.data;

import nl.talririx.models.enums.State;

/** State of a bottom popup and how far (in pixels) it has moved, published on the information-state bus. */
public final class PopupMovementState {
    private final State state;
    private final int offset;

    public PopupMovementState(State state, int offset) {
        this.state = state;
        this.offset = offset;
    }

    /** Kotlin-style default constructor: bit 1 of the mask gives offset its default 0. */
    public PopupMovementState(State state, int offset, int defaultMask, Object marker) {
        this(state, (defaultMask & 2) != 0 ? 0 : offset);
    }

    public final State getState() {
        return state;
    }

    public final int getOffset() {
        return offset;
    }

    @Override
    public String toString() {
        return "PopupMovementState(state=" + state + ", offset=" + offset + ")";
    }
}
