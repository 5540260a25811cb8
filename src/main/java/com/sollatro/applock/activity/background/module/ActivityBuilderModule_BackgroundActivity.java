/*
 * Registers BackgroundsActivity with Dagger's Android injection. The binding places the activity's
 * subcomponent factory in a map keyed by class. The subcomponent, scoped to one activity, then
 * makes the fragment and dialog injectors its children.
 */
package com.sollatro.applock.activity.background.module;

import com.sollatro.applock.activity.background.BackgroundsActivity;
import com.sollatro.applock.activity.background.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which links BackgroundsActivity to its activity subcomponent,
 * which also carries the fragment and dialog fragment builder modules.
 * */
@Module(subcomponents = ActivityBuilderModule_BackgroundActivity.BackgroundsActivitySubcomponent.class)
public abstract class ActivityBuilderModule_BackgroundActivity {

    /**
     * AndroidInjector uses BackgroundsActivity.class to look up this map entry and gets back the
     * factory that creates the subcomponent. Binding the same key twice makes the graph fail to
     * build.
     */
    @Binds
    @IntoMap
    @ClassKey(BackgroundsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BackgroundsActivitySubcomponent.Factory builder);


    @ActivityScope
    @Subcomponent(modules = {
            FragmentBuilderModule.class,
            DialogFragmentBuilderModule.class
    })
    public interface BackgroundsActivitySubcomponent extends AndroidInjector<BackgroundsActivity> {

        // Dagger implements this factory; the injector calls create with the activity instance.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BackgroundsActivity> { }
    }

    /**
     * The private constructor means the class is never instantiated; only its binding and nested
     * types are used.
     */
    private ActivityBuilderModule_BackgroundActivity() {

    }
}
