/*
 * Builds the object graph that injects the Applock application, BackgroundsActivity and
 * BackgroundsFragment. builder() takes the Applock through seedInstance and creates the root
 * component. The root's initialize chains providers from the Applock to a context, a repository,
 * view model providers and one view model factory. Injecting Applock hands it a dispatching
 * injector keyed by BackgroundsActivity, which yields per-activity subcomponents, and those in
 * turn yield per-fragment subcomponents. Activity and fragment injection both read the root's
 * injectorFactoryProvider.
 */
package di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sollatro.applock.Applock;
import com.sollatro.applock.activity.background.BackgroundsActivity;
import com.sollatro.applock.activity.background.BackgroundsFragment;

import factories.InstanceProvider;
import factories.MapBuilder;
import factories.MapProviderFactory;
import factories.Preconditions;
import factories.ScopedProvider;

import injection.ApplicationInjector;
import injection.DispatchingInjector;
import injection.DispatchingInjectorFactory;
import injection.Injector;

import injectionsupport.ActivityInjector;
import injectionsupport.FragmentInjector;

import java.util.Collections;
import java.util.Map;

import modules.ApplockModule;
import modules.BackgroundsActivitySubcomponent;
import modules.BackgroundsFragmentSubcomponent;
import modules.ContextProviderFactory;

import providers.Provider;

import viewmodel.BackgroundsActivityInjector;
import viewmodel.BackgroundsFragmentInjector;
import viewmodel.Repository;
import viewmodel.RepositoryFactory;
import viewmodel.RepositoryViewModel;
import viewmodel.RepositoryViewModelFactory;
import viewmodel.SimpleViewModel;
import viewmodel.SimpleViewModelFactory;
import viewmodel.ViewModelFactory;
import viewmodel.ViewModelFactoryFactory;

public final class DaggerApplockComponent {

   private static final class ApplockComponentBuilder extends ApplockComponent.Builder {
      /**
       * Stays null until seedInstance stores it. build passes it to checkBuilderRequirement
       * together with Applock.class before creating the component.
       */
      private Applock applock;

      @Override
      public ApplockComponent build() {
         Preconditions.checkBuilderRequirement(this.applock, Applock.class);
         // Each build creates a fresh ApplockModule and a fresh root component, so separate builds
         // share no providers.
         return new ApplockComponentImpl(new ApplockModule(), this.applock);
      }

      @Override
      public void seedInstance(Applock instance) {
         this.applock = Preconditions.checkNotNull(instance);
      }
   }

   public static ApplockComponent.Builder builder() {
      return new ApplockComponentBuilder();
   }

   /**
    * The root's activity provider hands out one of these per get. It remembers only the root, so
    * every activity subcomponent it creates reaches the root's providers.
    */
   private static final class BackgroundsActivitySubcomponentBuilder implements BackgroundsActivitySubcomponent.Factory {
      private final ApplockComponentImpl componentImpl;

      @Override
      public BackgroundsActivitySubcomponent create(BackgroundsActivity instance) {
         Preconditions.checkNotNull(instance);
         return new BackgroundsActivitySubcomponentImpl(this.componentImpl, instance);
      }

      private BackgroundsActivitySubcomponentBuilder(ApplockComponentImpl componentImpl) {
         this.componentImpl = componentImpl;
      }
   }

   /**
    * One instance exists per created activity subcomponent. It owns the provider of fragment
    * factories and builds injectors whose map covers both the activity and its fragments.
    */
   private static final class BackgroundsActivitySubcomponentImpl implements BackgroundsActivitySubcomponent {
      private Provider<BackgroundsFragmentSubcomponent.Factory> backgroundsFragmentSubcomponentBuilderProvider;
      private final ApplockComponentImpl componentImpl;
      /**
       * Refers to this object and is set in the constructor, so the inner provider can pass the
       * enclosing instance on to fragment factories.
       */
      private final BackgroundsActivitySubcomponentImpl activitySubcomponentImpl;

      class FragmentSubcomponentFactoryProvider implements Provider<BackgroundsFragmentSubcomponent.Factory> {
         FragmentSubcomponentFactoryProvider() {
         }

         @Override
         public BackgroundsFragmentSubcomponent.Factory get() {
            // Returns a new factory on every get, carrying the root and this activity subcomponent
            // so that fragment subcomponents use the activity's injector map.
            return new BackgroundsFragmentSubcomponentBuilder(BackgroundsActivitySubcomponentImpl.this.componentImpl, BackgroundsActivitySubcomponentImpl.this.activitySubcomponentImpl);
         }
      }

      @Override
      public void inject(BackgroundsActivity instance) {
         injectBackgroundsActivity(instance);
      }

      private Map<Class<?>, Provider<Injector.Factory<?>>> backgroundsFragmentInjectors() {
         // Holds two entries: BackgroundsActivity maps to the root's activity factory provider,
         // and BackgroundsFragment maps to this subcomponent's fragment provider. The raw Provider
         // casts let these specific providers fit the map's wildcard value type.
         return MapBuilder.<Class<?>, Provider<Injector.Factory<?>>>newMapBuilder(2).put(BackgroundsActivity.class, (Provider) this.componentImpl.backgroundsActivitySubcomponentBuilderProvider).put(BackgroundsFragment.class, (Provider) this.backgroundsFragmentSubcomponentBuilderProvider).build();
      }

      private BackgroundsActivity injectBackgroundsActivity(BackgroundsActivity instance) {
         // The activity gets its dispatching injector first and then the view model factory from
         // the root, the same source the fragments read.
         ActivityInjector.injectAndroidInjector(instance, this.createInjector());
         BackgroundsActivityInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) this.componentImpl.injectorFactoryProvider.get());
         return instance;
      }

      private DispatchingInjector<Object> createInjector() {
         // Builds a new map and a new injector on every call. The second map passed in is always
         // empty.
         return DispatchingInjectorFactory.newInstance(this.backgroundsFragmentInjectors(), Collections.emptyMap());
      }

      private BackgroundsActivitySubcomponentImpl(ApplockComponentImpl componentImpl, BackgroundsActivity activity) {
         this.activitySubcomponentImpl = this;
         this.componentImpl = componentImpl;
         // initialize creates the fragment factory provider, which reads componentImpl and
         // activitySubcomponentImpl only when its get is called.
         this.initialize(activity);
      }

      private void initialize(BackgroundsActivity backgroundsActivity) {
         this.backgroundsFragmentSubcomponentBuilderProvider = new FragmentSubcomponentFactoryProvider();
      }
   }

   /**
    * A fragment factory bound to one root and one activity subcomponent. Each create yields a new
    * fragment subcomponent that reuses both.
    */
   private static final class BackgroundsFragmentSubcomponentBuilder implements BackgroundsFragmentSubcomponent.Factory {
      private final ApplockComponentImpl componentImpl;
      private final BackgroundsActivitySubcomponentImpl activitySubcomponentImpl;

      @Override
      public BackgroundsFragmentSubcomponent create(BackgroundsFragment instance) {
         Preconditions.checkNotNull(instance);
         return new BackgroundsFragmentSubcomponentImpl(this.componentImpl, this.activitySubcomponentImpl, instance);
      }

      private BackgroundsFragmentSubcomponentBuilder(ApplockComponentImpl componentImpl, BackgroundsActivitySubcomponentImpl activitySubcomponentImpl) {
         this.componentImpl = componentImpl;
         this.activitySubcomponentImpl = activitySubcomponentImpl;
      }
   }

   private static final class BackgroundsFragmentSubcomponentImpl implements BackgroundsFragmentSubcomponent {
      private final ApplockComponentImpl componentImpl;
      private final BackgroundsActivitySubcomponentImpl activitySubcomponentImpl;
      private final BackgroundsFragmentSubcomponentImpl fragmentSubcomponentImpl;

      @Override
      public void inject(BackgroundsFragment instance) {
         injectBackgroundsFragment(instance);
      }

      private BackgroundsFragment injectBackgroundsFragment(BackgroundsFragment instance) {
         // The fragment's injector comes from its activity subcomponent's createInjector, so it
         // resolves the same two classes as the activity's injector.
         FragmentInjector.injectAndroidInjector(instance, this.activitySubcomponentImpl.createInjector());
         BackgroundsFragmentInjector.injectViewModelFactory(instance, (ViewModelProvider.Factory) this.componentImpl.injectorFactoryProvider.get());
         return instance;
      }

      private BackgroundsFragmentSubcomponentImpl(ApplockComponentImpl componentImpl, BackgroundsActivitySubcomponentImpl activitySubcomponentImpl, BackgroundsFragment fragment) {
         this.fragmentSubcomponentImpl = this;
         this.componentImpl = componentImpl;
         this.activitySubcomponentImpl = activitySubcomponentImpl;
      }
   }

   /**
    * Root component. Its provider fields start null and are filled only by initialize, which the
    * constructor calls once.
    */
   private static final class ApplockComponentImpl implements ApplockComponent {
      private Provider<Context> contextProvider;
      /**
       * Always refers to this object, so the inner activity provider can pass the root to new
       * activity factories.
       */
      private final ApplockComponentImpl componentImpl;
      private Provider<RepositoryViewModel> factoryProvider;
      private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapProvider;
      private Provider<ViewModelFactory> injectorFactoryProvider;
      private Provider<Applock> applockProvider;
      private Provider<BackgroundsActivitySubcomponent.Factory> backgroundsActivitySubcomponentBuilderProvider;
      private Provider<Repository> repositoryProvider;

      class ActivitySubcomponentFactoryProvider implements Provider<BackgroundsActivitySubcomponent.Factory> {
         ActivitySubcomponentFactoryProvider() {
         }

         @Override
         public BackgroundsActivitySubcomponent.Factory get() {
            return new BackgroundsActivitySubcomponentBuilder(ApplockComponentImpl.this.componentImpl);
         }
      }

      @Override
      public void inject(Applock instance) {
         injectApplock(instance);
      }

      private Applock injectApplock(Applock instance) {
         // The application gets a dispatching injector whose only entry maps BackgroundsActivity
         // to the activity factory provider. Fragments are reached through the activity
         // subcomponent, not from here.
         ApplicationInjector.injectAndroidInjector(instance, this.createInjector());
         return instance;
      }

      private Map<Class<?>, Provider<Injector.Factory<?>>> backgroundsInjectors() {
         return Collections.<Class<?>, Provider<Injector.Factory<?>>>singletonMap(BackgroundsActivity.class, (Provider) this.backgroundsActivitySubcomponentBuilderProvider);
      }

      private DispatchingInjector<Object> createInjector() {
         return DispatchingInjectorFactory.newInstance(this.backgroundsInjectors(), Collections.emptyMap());
      }

      private ApplockComponentImpl(ApplockModule applockModule, Applock applock) {
         this.componentImpl = this;
         this.initialize(applockModule, applock);
      }

      private void initialize(ApplockModule applockModule, Applock applock) {
         // Assignment order matters here: each create below receives a provider field assigned
         // earlier. A field read before its assignment would still be null.
         this.backgroundsActivitySubcomponentBuilderProvider = new ActivitySubcomponentFactoryProvider();
         this.applockProvider = InstanceProvider.of(applock);
         // The context comes from ApplockModule through the seeded Applock and is wrapped with
         // ScopedProvider.of.
         this.contextProvider = ScopedProvider.of(ContextProviderFactory.create(applockModule, this.applockProvider));
         this.repositoryProvider = RepositoryFactory.create(this.contextProvider);
         this.factoryProvider = RepositoryViewModelFactory.create(this.repositoryProvider);
         // Registers two view model classes: SimpleViewModel, whose provider is created with no
         // arguments, and RepositoryViewModel, whose provider is built on the repository.
         this.mapProvider = MapProviderFactory.builder(2).put(SimpleViewModel.class, SimpleViewModelFactory.create()).put(RepositoryViewModel.class, this.factoryProvider).build();
         // Wrapped with ScopedProvider.of. Activity and fragment injection both call get on this
         // field.
         this.injectorFactoryProvider = ScopedProvider.of(ViewModelFactoryFactory.create(this.mapProvider));
      }
   }
}
