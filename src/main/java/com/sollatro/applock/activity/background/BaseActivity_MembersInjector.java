/*
 * Sets an activity's viewModelFactory field directly from the given factory, for Dagger's member
 * injection.
 */
package com.sollatro.applock.activity.background;

import androidx.lifecycle.ViewModelProvider;

import ui.BaseViewModelActivity;

public final class BaseActivity_MembersInjector {
  public static void injectViewModelFactory(BaseViewModelActivity<?> instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
