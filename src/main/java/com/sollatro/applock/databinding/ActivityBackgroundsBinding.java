/*
 * Abstract data binding for the activity_backgrounds layout. It exposes the frame container, the
 * back image and the included toolbar as final fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * argument pass DataBindingUtil's default component. ActivityBackgroundsBindingImpl does the
 * actual view lookup and fills these fields.
 */
package com.sollatro.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollatro.applock.R;

public abstract class ActivityBackgroundsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerBackgrounds;

  @NonNull
  public final AppCompatImageView imageViewBack;

  /**
   * This field holds a binding for an included layout rather than a View, so the toolbar's
   * children are reached through this object.
   */
  @NonNull
  public final app.databinding.ToolbarBinding toolbar;

  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * ActivityBackgroundsBindingImpl passes 0.
   */
  protected ActivityBackgroundsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerBackgrounds, AppCompatImageView imageViewBack, app.databinding.ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerBackgrounds = containerBackgrounds;
    this.imageViewBack = imageViewBack;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBackgroundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both entry points
    // behave the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackgroundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id under root and returns the binding that data
    // binding maps to it.
    return ViewDataBinding.<ActivityBackgroundsBinding>inflateInternal(inflater, R.layout.activity_backgrounds, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBackgroundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and falls through to the overload below, which passes no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackgroundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns a detached root, and the root's XML layout params
    // are not applied.
    return ViewDataBinding.<ActivityBackgroundsBinding>inflateInternal(inflater, R.layout.activity_backgrounds, null, false, component);
  }

  public static ActivityBackgroundsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackgroundsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the existing view by the fixed layout id through DataBindingUtil,
    // then narrows the result to this type.
    return (ActivityBackgroundsBinding)bind(component, view, R.layout.activity_backgrounds);
  }
}
