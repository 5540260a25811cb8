/*
 * Declares the data-binding contract for the item_background_gradient layout: one bindable
 * GradientItemViewState plus static factories. The inflate and bind overloads without a component
 * argument fetch DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those overloads hand the layout ID to ViewDataBinding. Subclasses implement setViewState and
 * apply the state to the views.
 */
package com.sollatro.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollatro.applock.R;
import com.sollatro.applock.activity.background.GradientItemViewState;

/**
 * Connects the UI elements defined in the layout file to the Activity or Fragment,
 * eliminating the need for any findViewById calls.
 */
public abstract class ItemBackgroundGradientBinding extends ViewDataBinding {
  /**
   * Read by getViewState and written by subclasses in setViewState; it is null until a state is
   * set.
   */
  @Bindable
  protected GradientItemViewState mViewState;

  protected ItemBackgroundGradientBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted; the shown implementation stores the value and requests a rebind.
   */
  public abstract void setViewState(@Nullable GradientItemViewState viewState);

  @Nullable
  public GradientItemViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static ItemBackgroundGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBackgroundGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBackgroundGradientBinding>inflateInternal(inflater, R.layout.item_background_gradient, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBackgroundGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBackgroundGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and no attachment, which is also what the two-argument inflate does
    // through the default component.
    return ViewDataBinding.<ItemBackgroundGradientBinding>inflateInternal(inflater, R.layout.item_background_gradient, null, false, component);
  }

  @NonNull
  public static ItemBackgroundGradientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBackgroundGradientBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from item_background_gradient; ViewDataBinding.bind
    // receives that layout ID to pick the binding.
    return (ItemBackgroundGradientBinding)ViewDataBinding.bind(component, view, R.layout.item_background_gradient);
  }
}
