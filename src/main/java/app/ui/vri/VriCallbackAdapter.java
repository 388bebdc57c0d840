package app.ui.vri;

import a2.j.b;

import s0.o;
import s0.v.b.l;
import s0.v.c.k;

public final class VriCallbackAdapter<T> implements b<T> {
  public final l<T, o>  function;

  public VriCallbackAdapter(l<T, o> function) {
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
