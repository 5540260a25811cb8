package com.sollatro.applock.activity.background.module;

import com.sollatro.applock.activity.background.BackgroundsFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/** The fragments of BackgroundsActivity; FragmentBuilderModule_BackgroundFragment is generated from it. */
@Module
public abstract class FragmentBuilderModule {
    @ContributesAndroidInjector
    abstract BackgroundsFragment backgroundFragment();
}
