/*
 * Adapts a one-argument function into a LiveData Observer and passes each emitted value straight
 * to the function. Equality and hash code both go through the wrapped function, so two wrappers
 * around the same function count as the same observer.
 */
package com.sollatro.applock.activity.intrusion.activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Function;

final class FunctionObserver implements Observer, FunctionAdapter {
   private final Function1 function;

   FunctionObserver(Function1 function) {
      this.function = function;
   }

   @Override
   public final Function<?> getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final boolean equals(Object other) {
      // Only another function-backed Observer can match; a plain Observer or any other object is
      // unequal.
      if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      }
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}
