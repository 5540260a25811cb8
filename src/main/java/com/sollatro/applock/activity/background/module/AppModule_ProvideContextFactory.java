/*
 * Supplies a Context to the Dagger graph. Each get() takes Applock from its provider and passes it
 * to AppModule.provideContext. The static create and provideContext methods let callers either
 * build the factory or call the provision directly.
 */
package com.sollatro.applock.activity.background.module;

import android.content.Context;

import com.sollatro.applock.Applock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Applock> appLockerApplicationProvider;

  public AppModule_ProvideContextFactory(AppModule module,
      Provider<Applock> appLockerApplicationProvider) {
    this.module = module;
    this.appLockerApplicationProvider = appLockerApplicationProvider;
  }

  @Override
  public Context get() {
    // Nothing is cached, so every get() fetches Applock again and repeats the module call.
    return provideContext(module, appLockerApplicationProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module,
      Provider<Applock> appLockerApplicationProvider) {
    return new AppModule_ProvideContextFactory(module, appLockerApplicationProvider);
  }

  public static Context provideContext(AppModule instance, Applock appLockerApplication) {
    // If provideContext returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(appLockerApplication));
  }
}
