package com.sollatro.applock.activity.intrusion.activity;

import androidx.lifecycle.Observer;

import f4.l_2;

import util.h_2;
import util.j_2;

import u3.c_2;

/**
 * Adapts a one-argument function to a LiveData Observer.
 */
final class FunctionObserver implements Observer, h_2 {
   private final l_2 function;

   FunctionObserver(l_2 function) {
      this.function = function;
   }

   @Override
   public final c_2<?> a() {
      return this.function;
   }

   @Override
   public final void onChanged(Object p0) {
      this.function.j(p0);
   }

   /**
    * Two wrappers are equal when they wrap equal functions, and hashCode follows the same
    * function, so the pair stays consistent.
    */
   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof Observer) || !(other instanceof h_2)) {
         return false;
      } else {
         return j_2.a(this.a(), ((h_2)other).a());
      }
   }

   @Override
   public final int hashCode() {
      return this.a().hashCode();
   }
}
