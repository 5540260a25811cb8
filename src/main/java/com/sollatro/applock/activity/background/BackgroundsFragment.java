/*
 * Shows the selectable background gradients in a list. The view model's item LiveData feeds the
 * adapter, and a tap on an item goes back to the view model through select. The binding comes from
 * a delegate tied to the fragment layout and keyed by a property reference built once in the
 * static block. onCreateView attaches the adapter and its click listener before onActivityCreated
 * starts observing, so the adapter is ready before any list arrives.
 */
package com.sollatro.applock.activity.background;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sollatro.applock.R;

import app.databinding.BackgroundsBinding;

import delegate.FragmentViewBindings;
import delegate.ViewBindingProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.List;

import ui.BackgroundsAdapter;
import ui.BaseViewModelFragment;

public final class BackgroundsFragment extends BaseViewModelFragment<BackgroundsFragmentViewModel> {
   /**
    * Holds one property reference, at index 0, which the binding delegate takes as its key.
    */
   static final KProperty<Object>[] delegatedProperties;
   public static final BackgroundsFragment.Companion Companion;
   /**
    * Created in the constructor for the fragment layout; getBinding reads through it on each call.
    */
   private final ViewBindingProperty bindingDelegate;
   /**
    * One adapter per fragment instance, kept in a field so the same adapter is reattached each
    * time onCreateView runs.
    */
   private final BackgroundsAdapter adapter;

   public BackgroundsFragment() {
      this.bindingDelegate = FragmentViewBindings.viewBinding(R.layout.fragment_backgrounds);
      this.adapter = new BackgroundsAdapter();
   }

   private final void selectItem(GradientItemViewState item) {
      this.getViewModel().select(item);
   }

   private final BackgroundsBinding getBinding() {
      return (BackgroundsBinding)this.bindingDelegate.getValue(this, delegatedProperties[0]);
   }

   private static final void onListChanged(BackgroundsFragment fragment, List items) {
      // A null emission is ignored, so the adapter keeps its current list instead of being
      // cleared.
      if (items != null) {
         fragment.adapter.submitList(items);
      }

   }

   public static final void onItemSelected(BackgroundsFragment fragment, GradientItemViewState item) {
      fragment.selectItem(item);
   }

   @Override
   public Class<BackgroundsFragmentViewModel> getViewModelClass() {
      return BackgroundsFragmentViewModel.class;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // Observed with the view lifecycle owner, so updates stop once the fragment's view is
      // destroyed.
      this.getViewModel().getItems().observe(this.getViewLifecycleOwner(), (list) -> {
         onListChanged(this, list);
      });
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.getBinding().backgroundsList.setAdapter(this.adapter);
      // Wraps the adapter's one-argument click callback; invoke casts the item and returns Unit
      // because the callback must yield a value.
      final class ItemSelectListener extends Lambda implements Function1 {
         ItemSelectListener() {
            super(1);
         }

         public final void onSelected(GradientItemViewState it) {
            BackgroundsFragment.onItemSelected(BackgroundsFragment.this, it);
         }

         @Override
         public Object invoke(Object item) {
            this.onSelected((GradientItemViewState)item);
            return Unit.INSTANCE;
         }
      }
      this.adapter.setOnItemClickListener(new ItemSelectListener());
      return this.getBinding().getRoot();
   }

   static {
      // Built before Companion so getBinding can index it; the strings name the binding property
      // and its getter signature.
      delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(BackgroundsFragment.class, "binding", "getBinding()Lapp/databinding/BackgroundsBinding;", 0))};
      Companion = new BackgroundsFragment.Companion(null);
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Returns a new fragment with no arguments; the activity calls this when it adds the list.
       */
      public final Fragment create() {
         return new BackgroundsFragment();
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
