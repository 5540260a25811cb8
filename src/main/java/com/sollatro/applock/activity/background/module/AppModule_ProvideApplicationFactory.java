/*
 * Supplies the Application to the Dagger graph. Each get() takes the Applock instance from its
 * provider and passes it to AppModule.provideApplication. The static create and provideApplication
 * methods let callers either build the factory or call the provision directly.
 */
package com.sollatro.applock.activity.background.module;

import android.app.Application;

import com.sollatro.applock.Applock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
  private final AppModule module;

  private final Provider<Applock> appLockerApplicationProvider;

  public AppModule_ProvideApplicationFactory(AppModule module,
      Provider<Applock> appLockerApplicationProvider) {
    this.module = module;
    this.appLockerApplicationProvider = appLockerApplicationProvider;
  }

  @Override
  public Application get() {
    // Nothing is cached here, so every call asks the provider again and reruns the module method;
    // any scoping belongs to the code that wraps this factory.
    return provideApplication(module, appLockerApplicationProvider.get());
  }

  public static AppModule_ProvideApplicationFactory create(AppModule module,
      Provider<Applock> appLockerApplicationProvider) {
    return new AppModule_ProvideApplicationFactory(module, appLockerApplicationProvider);
  }

  public static Application provideApplication(AppModule instance, Applock appLockerApplication) {
    // If the module method returns null, a NullPointerException is thrown here and nothing enters
    // the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication(appLockerApplication));
  }
}
