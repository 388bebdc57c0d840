/*
 * Same shape as HideNoOpLambda: a Function1 with one shared INSTANCE that returns Unit without
 * acting on its argument.
 */
package app.alerts.map.internal;

/** Callback that ignores the boolean it receives. */
public final class ToggleIgnoreLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>
{
	public static final ToggleIgnoreLambda INSTANCE = new ToggleIgnoreLambda();

	public ToggleIgnoreLambda()
	{
		super(1);
	}

	@Override
	public kotlin.Unit invoke(Boolean value)
	{
		// Unboxing a null Boolean here throws NullPointerException.
		value.booleanValue();
		return kotlin.Unit.INSTANCE;
	}
}
