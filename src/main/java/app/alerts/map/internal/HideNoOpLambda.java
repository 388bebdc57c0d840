/*
 * A Kotlin Function1 with one shared INSTANCE, for use where a Boolean callback is required but no
 * reaction is wanted.
 */
package app.alerts.map.internal;

/** Callback that ignores the boolean it receives. */
public final class HideNoOpLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>
{
	public static final HideNoOpLambda INSTANCE = new HideNoOpLambda();

	public HideNoOpLambda()
	{
		super(1);
	}

	@Override
	public kotlin.Unit invoke(Boolean value)
	{
		// Unboxing throws NullPointerException if a null Boolean is passed.
		value.booleanValue();
		return kotlin.Unit.INSTANCE;
	}
}
