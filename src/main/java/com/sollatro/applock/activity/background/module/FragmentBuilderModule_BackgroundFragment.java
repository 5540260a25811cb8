/*
 * Registers BackgroundsFragment with Dagger's Android injection. The binding places the fragment
 * subcomponent's factory in a map keyed by the fragment class. The subcomponent is
 * fragment-scoped, so the scoped objects it provides last exactly as long as one injected
 * fragment.
 */
package com.sollatro.applock.activity.background.module;

import com.sollatro.applock.activity.background.BackgroundsFragment;
import com.sollatro.applock.activity.background.scope.FragmentScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which binds BackgroundsFragment to its fragment subcomponent.
 * */
@Module(subcomponents =
        FragmentBuilderModule_BackgroundFragment.BackgroundsFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_BackgroundFragment {

    /**
     * The injector uses BackgroundsFragment.class to find this factory; binding the same key again
     * makes the graph fail to build.
     */
    @Binds
    @IntoMap
    @ClassKey(BackgroundsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory
            (BackgroundsFragmentSubcomponent.Factory builder);


    /**
     * Subcomponent that injects BackgroundsFragment.
     */
    @FragmentScope
    @Subcomponent
    public interface BackgroundsFragmentSubcomponent extends AndroidInjector<BackgroundsFragment> {

        /**
         * Dagger implements this factory, and its create receives the fragment being injected.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BackgroundsFragment> { }

    }

    /**
     * The private constructor keeps the class uninstantiated; only its binding and nested types
     * are used.
     */
    private FragmentBuilderModule_BackgroundFragment() {

    }

}
