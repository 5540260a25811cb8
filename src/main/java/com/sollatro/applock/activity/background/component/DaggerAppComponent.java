/*
 * Wires the object graph at three levels: a root component seeded with the Applock application, a
 * subcomponent per BackgroundsActivity and a subcomponent per BackgroundsFragment. builder takes
 * the Applock, build creates the root, and inject on the root hands the application a dispatcher
 * keyed by activity class. Injecting BackgroundsActivity through its subcomponent supplies a
 * dispatcher that also knows BackgroundsFragment, plus the shared ViewModelFactory; the fragment
 * subcomponent reuses the activity's dispatcher map and the same factory. Context and
 * ViewModelFactory are cached once per root, while view models and preferences are built anew on
 * each request.
 */
package com.sollatro.applock.activity.background.component;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sollatro.applock.Applock;
import com.sollatro.applock.activity.background.AppLockerPreferences;
import com.sollatro.applock.activity.background.AppLockerPreferences_Factory;
import com.sollatro.applock.activity.background.BackgroundsActivity;
import com.sollatro.applock.activity.background.BackgroundsActivityViewModel;
import com.sollatro.applock.activity.background.BackgroundsActivityViewModel_Factory;
import com.sollatro.applock.activity.background.BackgroundsFragment;
import com.sollatro.applock.activity.background.BackgroundsFragmentViewModel;
import com.sollatro.applock.activity.background.BackgroundsFragmentViewModel_Factory;
import com.sollatro.applock.activity.background.BaseActivity_MembersInjector;
import com.sollatro.applock.activity.background.BaseFragment_MembersInjector;
import com.sollatro.applock.activity.background.ViewModelFactory;
import com.sollatro.applock.activity.background.ViewModelFactory_Factory;
import com.sollatro.applock.activity.background.module.ActivityBuilderModule_BackgroundActivity;
import com.sollatro.applock.activity.background.module.AppModule;
import com.sollatro.applock.activity.background.module.AppModule_ProvideContextFactory;
import com.sollatro.applock.activity.background.module.FragmentBuilderModule_BackgroundFragment;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Unchecked warnings are silenced because the maps below cast typed providers to raw Provider to
 * fit their wildcard value types.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent {
  /**
   * Private constructor; components are reached only through builder.
   */
  private DaggerAppComponent() {
  }

  /**
   * Each call gives a new Builder, so every component built has its own cached Context and
   * ViewModelFactory.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder extends AppComponent.Builder {
    /**
     * Stays null until seedInstance is called, and build refuses to run without it.
     */
    private Applock seedInstance;

    @Override
    public void seedInstance(Applock instance) {
      // A null application is rejected here, so the failure points at the caller rather than at
      // build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if seedInstance was never called.
      Preconditions.checkBuilderRequirement(seedInstance, Applock.class);
      // A fresh AppModule is created here, so callers cannot pass in their own module instance.
      return new AppComponentImpl(new AppModule(), seedInstance);
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    /**
     * Self-reference handed to nested factories so they can reach this root's providers.
     */
    private final AppComponentImpl appComponentImpl = this;

    private Provider<ActivityBuilderModule_BackgroundActivity.BackgroundsActivitySubcomponent.Factory> backgroundsActivitySubcomponentFactoryProvider;

    private Provider<BackgroundsFragmentViewModel> backgroundsFragmentViewModelProvider;

    private Provider<AppLockerPreferences> appLockerPreferencesProvider;

    private Provider<Context> provideContextProvider;

    private Provider<Applock> seedInstanceProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Maps each view-model class to the Provider that builds it; this map is what
     * ViewModelFactory_Factory receives.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private AppComponentImpl(AppModule appModuleParam, Applock seedInstanceParam) {
      initialize(appModuleParam, seedInstanceParam);
    }

    /**
     * Only BackgroundsActivity is registered at root level, so the application's dispatcher can
     * create injectors for that activity class alone.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(BackgroundsActivity.class, (Provider) backgroundsActivitySubcomponentFactoryProvider);
    }

    /**
     * A new dispatcher is built on each call, from the class-keyed map above and an empty
     * string-keyed map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private void initialize(final AppModule appModuleParam,
        final Applock seedInstanceParam) {
      // This anonymous Provider returns a new subcomponent factory on every get; nothing is
      // cached.
      this.backgroundsActivitySubcomponentFactoryProvider = new Provider<ActivityBuilderModule_BackgroundActivity.BackgroundsActivitySubcomponent.Factory>() {
        @Override
        public ActivityBuilderModule_BackgroundActivity.BackgroundsActivitySubcomponent.Factory get() {
          return new BackgroundsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Wraps the already-built Applock so providers can use it, and every get returns that same
      // object.
      this.seedInstanceProvider = InstanceFactory.create(seedInstanceParam);
      // DoubleCheck keeps the first Context produced, so all later requests in this component
      // share it; it must follow seedInstanceProvider, which it reads.
      this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam, seedInstanceProvider));
      // This provider is not wrapped in DoubleCheck, so each get builds a new AppLockerPreferences
      // around the cached Context.
      this.appLockerPreferencesProvider = AppLockerPreferences_Factory.create(provideContextProvider);
      this.backgroundsFragmentViewModelProvider = BackgroundsFragmentViewModel_Factory.create(appLockerPreferencesProvider);
      // The capacity 2 matches the two entries. The raw casts let typed factories sit in a map of
      // Provider<ViewModel>, and backgroundsFragmentViewModelProvider must already be set above.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(BackgroundsActivityViewModel.class, (Provider) BackgroundsActivityViewModel_Factory.create()).put(BackgroundsFragmentViewModel.class, (Provider) backgroundsFragmentViewModelProvider).build();
      // One ViewModelFactory per component, made on first request and then reused by every
      // activity and fragment injection.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public void inject(Applock app) {
      injectApplock(app);
    }

    private Applock injectApplock(Applock instance) {
      // Gives the application a dispatcher that can create injectors for BackgroundsActivity.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    private static final class BackgroundsActivitySubcomponentFactory implements ActivityBuilderModule_BackgroundActivity.BackgroundsActivitySubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private BackgroundsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
        this.appComponentImpl = appComponentImpl;
      }

      @Override
      public ActivityBuilderModule_BackgroundActivity.BackgroundsActivitySubcomponent create(
          BackgroundsActivity activity) {
        // A null activity fails here with NullPointerException before any subcomponent is made.
        Preconditions.checkNotNull(activity);
        return new BackgroundsActivitySubcomponentImpl(appComponentImpl, activity);
      }
    }
  }

  private static final class BackgroundsActivitySubcomponentImpl implements ActivityBuilderModule_BackgroundActivity.BackgroundsActivitySubcomponent {
    /**
     * Self-reference passed to fragment factories so they link back to this activity subcomponent.
     */
    private final BackgroundsActivitySubcomponentImpl backgroundsActivitySubcomponentImpl = this;

    private Provider<FragmentBuilderModule_BackgroundFragment.BackgroundsFragmentSubcomponent.Factory> backgroundsFragmentSubcomponentFactoryProvider;

    private final AppComponentImpl appComponentImpl;

    private BackgroundsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        BackgroundsActivity activityParam) {
      this.appComponentImpl = appComponentImpl;
      initialize(activityParam);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      // Repeats the root's BackgroundsActivity entry and adds BackgroundsFragment, so injectors
      // requested through this activity can also build fragment subcomponents.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(2).put(BackgroundsActivity.class, (Provider) appComponentImpl.backgroundsActivitySubcomponentFactoryProvider).put(BackgroundsFragment.class, (Provider) backgroundsFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private void initialize(final BackgroundsActivity activityParam) {
      this.backgroundsFragmentSubcomponentFactoryProvider = new Provider<FragmentBuilderModule_BackgroundFragment.BackgroundsFragmentSubcomponent.Factory>() {
        @Override
        public FragmentBuilderModule_BackgroundFragment.BackgroundsFragmentSubcomponent.Factory get(
            ) {
          // Each get creates a new factory bound to this activity subcomponent, so fragments
          // injected through it share this activity's dispatcher map.
          return new BackgroundsFragmentSubcomponentFactory(appComponentImpl, backgroundsActivitySubcomponentImpl);
        }
      };
    }

    @Override
    public void inject(BackgroundsActivity activity) {
      injectBackgroundsActivity(activity);
    }

    private BackgroundsActivity injectBackgroundsActivity(BackgroundsActivity instance) {
      // A new dispatcher is built for each injection, and then the shared ViewModelFactory is set,
      // cast to the ViewModelProvider.Factory type the injector expects.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }

    private static final class BackgroundsFragmentSubcomponentFactory implements FragmentBuilderModule_BackgroundFragment.BackgroundsFragmentSubcomponent.Factory {
      private final AppComponentImpl appComponentImpl;

      private final BackgroundsActivitySubcomponentImpl backgroundsActivitySubcomponentImpl;

      private BackgroundsFragmentSubcomponentFactory(AppComponentImpl appComponentImpl,
          BackgroundsActivitySubcomponentImpl backgroundsActivitySubcomponentImpl) {
        this.appComponentImpl = appComponentImpl;
        this.backgroundsActivitySubcomponentImpl = backgroundsActivitySubcomponentImpl;
      }

      @Override
      public FragmentBuilderModule_BackgroundFragment.BackgroundsFragmentSubcomponent create(
          BackgroundsFragment fragment) {
        // A null fragment fails here with NullPointerException before a subcomponent is created.
        Preconditions.checkNotNull(fragment);
        return new BackgroundsFragmentSubcomponentImpl(appComponentImpl, backgroundsActivitySubcomponentImpl, fragment);
      }
    }
  }

  private static final class BackgroundsFragmentSubcomponentImpl implements FragmentBuilderModule_BackgroundFragment.BackgroundsFragmentSubcomponent {
    private final BackgroundsFragmentSubcomponentImpl backgroundsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final BackgroundsActivitySubcomponentImpl backgroundsActivitySubcomponentImpl;

    private BackgroundsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        BackgroundsActivitySubcomponentImpl backgroundsActivitySubcomponentImpl,
        BackgroundsFragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.backgroundsActivitySubcomponentImpl = backgroundsActivitySubcomponentImpl;
    }

    @Override
    public void inject(BackgroundsFragment fragment) {
      injectBackgroundsFragment(fragment);
    }

    private BackgroundsFragment injectBackgroundsFragment(BackgroundsFragment instance) {
      // The fragment receives the activity subcomponent's dispatcher, built fresh per call, which
      // holds both the activity and fragment entries.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, backgroundsActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
      // This is the same ViewModelFactory instance the activity received, because the root's
      // DoubleCheck provider caches it.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) appComponentImpl.viewModelFactoryProvider.get());
      return instance;
    }
  }
}
