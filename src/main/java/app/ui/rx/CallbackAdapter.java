package app.ui.rx;

import a2.j.b;

import s0.o;
import s0.v.b.l;
import s0.v.c.k;

public final class CallbackAdapter<T> implements b<T> {
  public final l<T, o>  function;

  public CallbackAdapter(l<T, o> function) {
      this.function = function;
  }

  /**
   * Forwards each emitted value to the wrapped function, discarding its result.
   */
  @Override
  public final void call(T arg) {
    k.a(function.invoke(arg), "invoke(...)");
  }
}
