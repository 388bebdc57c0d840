package app.alerts.map.internal;

/** Callback that ignores the boolean it receives. */
public final class HideNoOpLambda extends s0.v.c.l implements s0.v.b.l<Boolean, s0.o>
{
	public static final HideNoOpLambda INSTANCE = new HideNoOpLambda();

	public HideNoOpLambda()
	{
		super(1);
	}

	@Override
	public s0.o invoke(Boolean value)
	{
		value.booleanValue();
		return s0.o.a;
	}
}
