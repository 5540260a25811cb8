/*
 * Writes the given factory straight into a fragment's viewModelFactory field, for Dagger's member
 * injection.
 */
package com.sollatro.applock.activity.background;

import androidx.lifecycle.ViewModelProvider;

import ui.BaseViewModelFragment;

public final class BaseFragment_MembersInjector {
  public static void injectViewModelFactory(BaseViewModelFragment<?> instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
