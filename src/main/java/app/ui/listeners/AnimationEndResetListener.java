package app.ui.listeners;

public final class AnimationEndResetListener implements m1.k.a.b.j {

    @Override
    public final void a(m1.k.a.b<m1.k.a.b<?>> cls, boolean canceled, float value, float velocity) {
        // These offsets are static, so every instance sees them zeroed before the owner's action
        // runs, whether or not the animation was canceled.
        SwipeDismissable.SwipeState.offset = 0.0f;
        SwipeDismissable.SwipeState.previousOffset = 0.0f;
        this.owner.getAction().invoke();
    }


    public final SwipeDismissable owner;

    public AnimationEndResetListener(SwipeDismissable swipeDismissable) {
        this.owner = swipeDismissable;
    }
}
