package com.sollatro.applock.activity.background.module;

import dagger.Module;

/** The dialog fragments of BackgroundsActivity: it has none. */
@Module
public abstract class DialogFragmentBuilderModule {
}
