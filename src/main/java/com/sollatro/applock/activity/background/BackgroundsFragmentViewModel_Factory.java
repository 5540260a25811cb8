/*
 * Builds BackgroundsFragmentViewModel objects, each given an AppLockerPreferences drawn from a
 * stored Provider. The Provider is consulted on every get. In DaggerAppComponent that Provider
 * creates a new preferences object each time, so no two view models share one.
 */
package com.sollatro.applock.activity.background;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackgroundsFragmentViewModel_Factory implements Factory<BackgroundsFragmentViewModel> {
  private final Provider<AppLockerPreferences> appLockerPreferencesProvider;

  public BackgroundsFragmentViewModel_Factory(
      Provider<AppLockerPreferences> appLockerPreferencesProvider) {
    this.appLockerPreferencesProvider = appLockerPreferencesProvider;
  }

  @Override
  public BackgroundsFragmentViewModel get() {
    // Preferences are fetched per call, so the view model gets whatever the Provider yields at
    // that moment.
    return newInstance(appLockerPreferencesProvider.get());
  }

  public static BackgroundsFragmentViewModel_Factory create(
      Provider<AppLockerPreferences> appLockerPreferencesProvider) {
    return new BackgroundsFragmentViewModel_Factory(appLockerPreferencesProvider);
  }

  public static BackgroundsFragmentViewModel newInstance(
      AppLockerPreferences appLockerPreferences) {
    return new BackgroundsFragmentViewModel(appLockerPreferences);
  }
}
