/*
 * Adapts a Kotlin one-argument function into an RxJava Action1, so each emitted item goes to the
 * function and its result is dropped.
 */
package app.cits2;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

public final class FunctionSubscriber implements Action1 {
   public final Function1 function;

   public FunctionSubscriber(Function1 function) {
      this.function = function;
   }

   @Override
   public final void call(Object it) {
      this.function.invoke(it);
   }
}
