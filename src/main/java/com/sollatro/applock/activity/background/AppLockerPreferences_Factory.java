/*
 * Builds AppLockerPreferences objects from a Context obtained through a stored Provider. The
 * Provider is kept at construction and asked for a Context only when get runs, and newInstance
 * always constructs a new object, so each get returns a distinct AppLockerPreferences.
 */
package com.sollatro.applock.activity.background;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLockerPreferences_Factory implements Factory<AppLockerPreferences> {
  private final Provider<Context> contextProvider;

  public AppLockerPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppLockerPreferences get() {
    // The Context is resolved on every call rather than once when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static AppLockerPreferences_Factory create(Provider<Context> contextProvider) {
    return new AppLockerPreferences_Factory(contextProvider);
  }

  public static AppLockerPreferences newInstance(Context context) {
    return new AppLockerPreferences(context);
  }
}
