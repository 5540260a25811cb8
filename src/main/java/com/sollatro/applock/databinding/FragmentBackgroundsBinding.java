/*
 * Declares the typed binding for the backgrounds layout, exposing its RecyclerView and a bindable
 * view-state variable whose setter a subclass must supply. Every inflate and bind overload
 * resolves to ViewDataBinding's internal inflate or bind, keyed to the same layout. The overloads
 * without a component fall back to DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sollatro.applock.R;
import com.sollatro.applock.activity.background.BackgroundsViewState;

public abstract class FragmentBackgroundsBinding extends ViewDataBinding {
  /**
   * _localFieldCount tells the base class how many observable fields it tracks. The subclass shown
   * passes zero.
   */
  protected FragmentBackgroundsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerViewBackgrounds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewBackgrounds = recyclerViewBackgrounds;
  }

  public final RecyclerView recyclerViewBackgrounds;

  /**
   * Only the subclass's setViewState writes this field; getViewState reads it back.
   */
  @Bindable
  protected BackgroundsViewState mViewState;

  public abstract void setViewState(@Nullable BackgroundsViewState viewState);

  @Nullable
  public BackgroundsViewState getViewState() {
    return mViewState;
  }

  @NonNull
  public static FragmentBackgroundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component here and delegates to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackgroundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that belongs to it. With
    // attachToRoot true, the layout root is added to root.
    return ViewDataBinding.<FragmentBackgroundsBinding>inflateInternal(inflater, R.layout.fragment_backgrounds, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBackgroundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBackgroundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBackgroundsBinding>inflateInternal(inflater, R.layout.fragment_backgrounds, null, false, component);
  }

  public static FragmentBackgroundsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBackgroundsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind checks the view against this layout id and returns its binding as a general
    // type, hence the cast.
    return (FragmentBackgroundsBinding)bind(component, view, R.layout.fragment_backgrounds);
  }
}
