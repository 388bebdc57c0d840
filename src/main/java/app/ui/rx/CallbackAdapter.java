/*
 * Adapts a Kotlin one-argument function to an RxJava Action1 so it can be passed to subscribe; the
 * check throws if the function returns null instead of Unit.
 */
package app.ui.rx;

import rx.functions.Action1;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter<T> implements Action1<T> {
  public final Function1<T, Unit>  function;

  public CallbackAdapter(Function1<T, Unit> function) {
      this.function = function;
  }

  @Override
  public final void call(T arg) {
    Intrinsics.checkExpressionValueIsNotNull(function.invoke(arg), "invoke(...)");
  }
}
