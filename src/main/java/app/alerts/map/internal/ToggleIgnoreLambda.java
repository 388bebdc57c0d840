package app.alerts.map.internal;

/** Callback that ignores the boolean it receives. */
public final class ToggleIgnoreLambda extends s0.v.c.l implements s0.v.b.l<Boolean, s0.o>
{
	/**
	 * One shared instance; it holds no state.
	 */
	public static final ToggleIgnoreLambda INSTANCE = new ToggleIgnoreLambda();

	public ToggleIgnoreLambda()
	{
		super(1);
	}

	@Override
	public s0.o invoke(Boolean value)
	{
		// Unboxing throws on null; the value is otherwise unused.
		value.booleanValue();
		return s0.o.a;
	}
}
