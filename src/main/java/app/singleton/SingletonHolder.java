/*
 * Lazily creates one instance per holder from a creator function that takes a Context. It uses
 * double-checked locking so that concurrent first calls run the creator at most once. The creator
 * receives the application context and is dropped after its single use.
 */
package app.singleton;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class SingletonHolder<T> {

  public Function1<? super Context,? extends T> creator;
  /**
   * Volatile so that the lock-free read in getInstance sees a fully published instance.
   */
  public volatile T singletonInstance;

  public SingletonHolder(Function1<? super Context, ? extends T> creator) {
    if (creator != null) {
      this.creator = creator;
    } else {
      Intrinsics.checkNotNullParameter(null, "creator");
      throw null;
    }
  }

  private final void setSingletonInstance(T instance) {
    if (this.singletonInstance == null) {
      this.singletonInstance = instance;
    }
  }

  public final T getInstance(Context context) {
    if (context != null) {
      T instance = this.singletonInstance;
      if (instance != null) {
        return instance;
      }
      synchronized (this) {
        // Checked again under the lock because another thread may have finished creating the
        // instance while this one waited.
        T lockedInstance = this.singletonInstance;
        if (lockedInstance != null) {
          return lockedInstance;
        }
        Function1<? super Context,? extends T> pendingCreator = this.creator;
        if (pendingCreator != null) {
          Context applicationContext = context.getApplicationContext();
          Intrinsics.checkExpressionValueIsNotNull(applicationContext, "arg.applicationContext");
          setSingletonInstance((T) pendingCreator.invoke(applicationContext));
          // the creator is only needed once
          this.creator = null;
          // If the creator returned null, this throws, and later calls also throw at the creator
          // check because the creator is already gone.
          T createdInstance = this.singletonInstance;
          if (createdInstance != null) {
            return createdInstance;
          }
          Intrinsics.throwNpe();
          throw null;
        }
        Intrinsics.throwNpe();
        throw null;
      }
    }
    Intrinsics.checkNotNullParameter(null, "arg");
    throw null;
  }
}
